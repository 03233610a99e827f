// Stand-in for the Meizu ad SDK (an ad service, not served here): not the real SDK.
package com.meizu.advertise.api;

import android.content.Context;
import android.util.Log;

public class AdManager {
	public static void init(Context context, String appId) {
		Log.d("MeizuAdStub", "init " + context.getPackageName() + " appId=" + appId);
	}
}
