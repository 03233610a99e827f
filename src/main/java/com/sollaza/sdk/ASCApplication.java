/*
 * Game Application that loads the developer config on attach and forwards the six lifecycle
 * callbacks it overrides to one IApplicationListener plug-in. Each override runs the framework's
 * super first, then the matching listener method.
 */
package com.sollaza.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

// 框架的 Application：读取配置，并把生命周期转给渠道插件
public class ASCApplication extends Application {
	/**
	 * Set by the field initializer, so the plug-in exists before the framework calls
	 * attachBaseContext.
	 */
	private final IApplicationListener listener = new MeizuProxyApplication2();

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs before the listener's attach, so the developer properties are already loaded when
		// the plug-in's attach callback runs.
		ASCSDK.getInstance().onAppAttachBaseContext(this);
		listener.onProxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		listener.onProxyCreate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		listener.onProxyConfigurationChanged(newConfig);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		listener.onProxyTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		listener.onLowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		listener.onTrimMemory(level);
	}
}
