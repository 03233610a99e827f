/*
 * Process-wide singleton holding what the game and plug-ins share: the Application and developer
 * properties captured at attach, the game Activity passed to init, the game's result listener and
 * a destroy callback. getSDKParams returns null until onAppAttachBaseContext has run, which
 * ASCApplication does on attach. Plug-in results reach the game through onResult, and ad switch
 * queries are handed to ASCAd.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.app.Application;

import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.plugin.ASCAd;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ASCSDK {
	private static final String DEVELOPER_CONFIG = "developer_config.properties";
	private static ASCSDK instance;
	private Application application;
	private Activity context;
	private SDKParams sdkParams;
	private ActivityCallbackAdapter activityCallback;
	private ASCSDKListener listener;

	/**
	 * Created lazily on the first call; later calls return the same object.
	 */
	public static ASCSDK getInstance() {
		if (instance == null) {
			instance = new ASCSDK();
		}
		return instance;
	}

	// 应用 attach 时记录 Application，并读取 assets 里的开发者配置
	public void onAppAttachBaseContext(Application application) {
		this.application = application;
		Properties properties = new Properties();
		// try-with-resources closes the asset stream; if the file can't be opened the error is
		// only logged and the Properties stay empty, so every getString returns null.
		try (InputStream in = application.getAssets().open(DEVELOPER_CONFIG)) {
			// Read through a UTF-8 Reader because Properties.load(InputStream) would decode as
			// ISO-8859-1 and mangle non-Latin values.
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			Log.d("ASCSDK", "load " + DEVELOPER_CONFIG + " failed: " + e);
		}
		// Built even after a failed read, so getSDKParams is non-null once attach has run.
		sdkParams = new SDKParams(properties);
	}

	/**
	 * Stores the Activity that getContext returns; GameActivity calls this before it creates its
	 * ad plug-in.
	 */
	public void init(Activity context) {
		this.context = context;
	}

	public Application getApplication() {
		return application;
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public void setSDKListener(ASCSDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	/**
	 * True only for names that ASCAd.reqAdControlJugde put in its open set; before that call every
	 * name reads false.
	 */
	public boolean getAdInfoMsg(String name) {
		return ASCAd.getInstance().isAdOpen(name);
	}

	/**
	 * Always logged, but handed to the game only when a listener is set; otherwise the result is
	 * dropped.
	 */
	public void onResult(int code, String msg) {
		Log.d("ASCSDK", "onResult code:" + code + ";msg:" + msg);
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}
}
