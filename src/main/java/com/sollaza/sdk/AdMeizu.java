/*
 * Adapts the IAd interface to the AdMeizuSDK singleton, so that the rest of the program can drive
 * Meizu ads through one common contract. Constructing an instance runs the whole ad setup through
 * initSDK. After that, each banner, interstitial, splash and video call is forwarded to the
 * singleton with no logic of its own. Callers can check a method name with isSupportMethod before
 * calling it.
 */
package com.sollaza.sdk;

import android.app.Activity;

import com.sollaza.sdk.utils.Arrays;

public class AdMeizu implements IAd
{
    /**
     * Names reported by isSupportMethod; a lookup matches only a name spelled exactly as it
     * appears here.
     */
    private String[] supportedMethods = new String[]{
            "initBanner","loadBanner","showBanner","hideBanner","getBannerFlag",
            "initInters","fetchInters","showInters","getIntersFlag",
            "initSplash","fetchSplash","showSplash","getSplashFlag",
            "initVideo","fetchVideo","showVideo","getVideoFlag",
            
    };
    public AdMeizu(Activity activity)
    {
        // Creating a second AdMeizu calls initSDK again, which rebuilds the banner view and the
        // interstitial.
        AdMeizuSDK.getInstance().initSDK(ASCSDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(this.supportedMethods, methodName);
    }
    
    @Override
    public void initBanner()
    {
        AdMeizuSDK.getInstance().initBanner();
    }

    @Override
    public void loadBanner()
    {
        // Flag 0 only loads the banner and keeps it hidden; showBanner decides later whether it
        // becomes visible.
        AdMeizuSDK.getInstance().loadBanner(0);
    }

    @Override
    public void showBanner()
    {
        AdMeizuSDK.getInstance().showBanner();
    }

    @Override
    public void hideBanner()
    {
        AdMeizuSDK.getInstance().hideBanner();
    }

    @Override
    public boolean getBannerFlag() {
        // True only while the banner has been made visible and not hidden since.
        return AdMeizuSDK.getInstance().getBannerFlag();
    }

    @Override
    public void initInters() {
        AdMeizuSDK.getInstance().initInters();
    }

    @Override
    public void fetchInters() {
        AdMeizuSDK.getInstance().fetchInters();
    }

    @Override
    public void showInters() {
        AdMeizuSDK.getInstance().showInters();
    }

    @Override
    public boolean getIntersFlag() {
        // Reading this flag can itself start an interstitial load inside the singleton.
        return AdMeizuSDK.getInstance().getIntersFlag();
    }

    @Override
    public void initSplash() {
       AdMeizuSDK.getInstance().initSplash();
    }

    @Override
    public void fetchSplash() {
        AdMeizuSDK.getInstance().fetchSplash();
    }

    @Override
    public void showSplash() {
      AdMeizuSDK.getInstance().showSplash();
    }

    @Override
    public boolean getSplashFlag() {
        return AdMeizuSDK.getInstance().getSplashFlag();
    }

    @Override
    public void initVideo() {
        AdMeizuSDK.getInstance().initVideo();
    }

    @Override
    public void fetchVideo() {
         AdMeizuSDK.getInstance().fetchVideo();
    }

    @Override
    public void showVideo() {
         AdMeizuSDK.getInstance().showVideo();
    }

    @Override
    public boolean getVideoFlag() {
        return AdMeizuSDK.getInstance().getVideoFlag();
    }

}
