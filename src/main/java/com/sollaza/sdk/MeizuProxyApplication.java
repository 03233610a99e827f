/*
 * Starts the Meizu game platform through MeizuSDK when the application is created.
 */
package com.sollaza.sdk;

import com.meizu.gamesdk.offline.core.MzGameApplication;

public class MeizuProxyApplication extends MzGameApplication {
	 @Override
	    public void onCreate() {

	        MeizuSDK.getInstance().initSDK(ASCSDK.getInstance().getSDKParams());
	    }
}
