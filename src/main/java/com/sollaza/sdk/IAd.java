/*
 * Contract for ad plug-ins: banner, interstitial, splash and video each have an init, a load or
 * fetch step, a show and a flag query, banner adds a hide, and isSupportMethod lets callers check
 * a method name first.
 */
package com.sollaza.sdk;

// 广告插件的接口
public interface IAd {
	boolean isSupportMethod(String methodName);

	void initBanner();

	void loadBanner();

	void showBanner();

	void hideBanner();

	boolean getBannerFlag();

	void initInters();

	void fetchInters();

	void showInters();

	boolean getIntersFlag();

	void initSplash();

	void fetchSplash();

	void showSplash();

	boolean getSplashFlag();

	void initVideo();

	void fetchVideo();

	void showVideo();

	boolean getVideoFlag();
}
