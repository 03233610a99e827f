/*
 * Application lifecycle callbacks that ASCApplication forwards to a channel plug-in, each after
 * the framework's own handler has run.
 */
package com.sollaza.sdk;

import android.content.Context;
import android.content.res.Configuration;

// 渠道插件接收 Application 生命周期的接口
public interface IApplicationListener {
	void onProxyAttachBaseContext(Context base);

	void onProxyCreate();

	void onProxyConfigurationChanged(Configuration config);

	void onProxyTerminate();

	void onLowMemory();

	void onTrimMemory(int level);
}
