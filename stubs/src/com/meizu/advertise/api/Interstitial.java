// Stand-in for the Meizu ad SDK (an ad service, not served here): not the real SDK.
// load() reports onLoadFinished, show() onExposure; once released it reports nothing.
package com.meizu.advertise.api;

import android.content.Context;
import android.util.Log;

public class Interstitial {
	private ClosableAdListener listener;
	private String id;

	public Interstitial(Context context) {
	}

	public void setAutoReload(boolean autoReload) {
		Log.d("MeizuAdStub", "interstitial autoReload=" + autoReload);
	}

	public void setAdListener(ClosableAdListener listener) {
		this.listener = listener;
	}

	public Interstitial setId(String id) {
		this.id = id;
		return this;
	}

	public void load() {
		if (listener != null) {
			listener.onLoadFinished();
		}
	}

	public void show() {
		if (listener != null) {
			Log.d("MeizuAdStub", "interstitial " + id + " shown");
			listener.onExposure();
		}
	}

	public void release() {
		listener = null;
	}
}
