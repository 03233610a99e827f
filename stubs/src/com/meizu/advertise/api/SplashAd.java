// Stand-in for the Meizu ad SDK (an ad service, not served here): not the real SDK.
// A view inflated from the layout; load() reports onLoadFinished, skip() onAdDismissed.
package com.meizu.advertise.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SplashAd extends FrameLayout {
	private SplashAdListener listener;
	private String id;

	public SplashAd(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SplashAd setId(String id) {
		this.id = id;
		return this;
	}

	public SplashAd setAdListener(SplashAdListener listener) {
		this.listener = listener;
		return this;
	}

	public void load() {
		setContentDescription("AD " + id);
		listener.onLoadFinished();
	}

	public void skip() {
		listener.onAdDismissed();
	}
}
