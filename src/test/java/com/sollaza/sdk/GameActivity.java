/*
 * Minimal host Activity used by tests and the example: onCreate hands itself to ASCSDK before
 * creating the AdMeizu plug-in, and onDestroy lets ASCSDK run its destroy callback before the
 * framework teardown.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.os.Bundle;

// 示例：游戏的 Activity，只做宿主要做的事
public class GameActivity extends Activity {
	IAd ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first so ASCSDK.getContext already returns this Activity while the plug-in is
		// built.
		ASCSDK.getInstance().init(this);
		ad = new AdMeizu(this);
	}

	@Override
	protected void onDestroy() {
		ASCSDK.getInstance().onDestroy();
		super.onDestroy();
	}
}
