/*
 * Forwards application lifecycle events to MzPluginConfig. On create it also initializes MeizuSDK
 * with the shared parameters.
 */
package com.sollaza.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.meizu.gamesdk.offline.core.MzPluginConfig;

public class MeizuProxyApplication2 implements IApplicationListener {

	public void onLowMemory() {
		MzPluginConfig.onLowMemory();
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		// Attaches with the ASCSDK application instead of the base argument.
		MzPluginConfig.attachBaseContext(ASCSDK.getInstance().getApplication());
	}

	@Override
	public void onProxyConfigurationChanged(Configuration config) {
		MzPluginConfig.onConfigurationChanged(config);
	}

	@Override
	public void onProxyCreate() {
		MzPluginConfig.onCreate();
		// Runs after MzPluginConfig.onCreate, so plugin setup comes before the platform init.
		MeizuSDK.getInstance().initSDK(ASCSDK.getInstance().getSDKParams());
	}

	@Override
	public void onProxyTerminate() {

	}

	public void onTrimMemory(int level) {
		MzPluginConfig.onTrimMemory(level);
	}

}
