// Stand-in for the Meizu ad SDK (an ad service, not served here): not the real SDK.
package com.meizu.advertise.api;

public interface SplashAdListener {
	void onAdDismissed();

	void onLoadFinished();

	void onNoAd(long code);

	void onError(String msg);

	void onExposure();

	void onClick();
}
