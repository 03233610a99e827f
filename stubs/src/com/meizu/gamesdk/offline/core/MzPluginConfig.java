// Stand-in for the Meizu game center SDK (a billing service, not served here): not the real SDK.
// It only logs the application callbacks that the game center plug-in would take.
package com.meizu.gamesdk.offline.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class MzPluginConfig {
	private static final String TAG = "MzGameCenterStub";

	public static void attachBaseContext(Context context) {
		Log.d(TAG, "attachBaseContext " + context.getPackageName());
	}

	public static void onCreate() {
		Log.d(TAG, "onCreate");
	}

	public static void onConfigurationChanged(Configuration config) {
		Log.d(TAG, "onConfigurationChanged " + config);
	}

	public static void onLowMemory() {
		Log.d(TAG, "onLowMemory");
	}

	public static void onTrimMemory(int level) {
		Log.d(TAG, "onTrimMemory " + level);
	}
}
