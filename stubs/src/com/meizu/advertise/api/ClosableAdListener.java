// Stand-in for the Meizu ad SDK (an ad service, not served here): not the real SDK.
package com.meizu.advertise.api;

public interface ClosableAdListener {
	void onNoAd(long code);

	void onLoadFinished();

	void onExposure();

	void onError(String msg);

	void onClick();

	void onClose();
}
