/*
 * Keeps one lazily created object that owns the Meizu banner view, the interstitial and their load
 * and visibility flags. initSDK must run first: it reads the ad ids, initializes AdManager,
 * registers a destroy hook and then prepares the banner, interstitial and splash in that order.
 * Each show method checks the ad switch from getAdInfoMsg and its own init flag, then shows a
 * loaded ad or starts a new load. Ad listeners keep isLoadBanner and isLoadInters current, and
 * each ad type gets one delayed retry after an error. The splash is shown in MeizuSplashActivity,
 * which receives its id through Intent extras.
 */
package com.sollaza.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.plugin.ASCAd;
import com.meizu.advertise.api.AdManager;
import com.meizu.advertise.api.BannerView;
import com.meizu.advertise.api.ClosableAdListener;
import com.meizu.advertise.api.Interstitial;

public class AdMeizuSDK {
	private static AdMeizuSDK instance;
	/**
	 * Banner view, added to the window as an overlay by initBanner.
	 */
	private BannerView mBannerView; //横幅
	private Interstitial mInterstitial; //插屏
	/**
	 * Window manager that holds the banner; it is assigned in initBanner and used again by
	 * onDestroyAD.
	 */
	private ViewManager mWindowManager;
	
	private String FloatBannerId = "";  // 横幅
	private String SpotId = "";         // 插屏广告
	private String SplashId = "";       // 开屏广告
	private String VideoId = "";      // 视频广告
	private String appID; //appid
	/**
	 * Set by the listener callbacks: true after onLoadFinished, false after no ad, an error or a
	 * close.
	 */
	private boolean isLoadBanner = false;
	private boolean isLoadInters = false;
	public boolean isBannerShowOk = false;  // banner是否展示成功
	/**
	 * Error counters that allow one retry per instance: each goes from 0 to 1 on the first error
	 * and is never reset, so later errors only log.
	 */
	private int isInitError_banner = 0;
	private int isInitError_inters = 0;
	
	private boolean isInitBanner = false;
	private boolean isInitInters = false;
    private boolean isInitSplash = false;
    
	
	
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static AdMeizuSDK getInstance() {
		if (instance == null) {
			instance = new AdMeizuSDK();
		}
		return instance;
	}
	
	/**
	 * Reads the app id and the four placement ids from the shared parameters under fixed keys.
	 */
	private void parseSDKParams(SDKParams sdkParams) {
		appID = sdkParams.getString("MEIZU_AD_APPID");
		FloatBannerId = sdkParams.getString("MEIZU_AD_BANNER");
		SpotId = sdkParams.getString("MEIZU_AD_INTERS");
		SplashId = sdkParams.getString("MEIZU_AD_SPLASH");
		VideoId = sdkParams.getString("MEIZU_AD_VIDEO");
	}
	
	public void initSDK(SDKParams sdkParams)
	{
		Log.d("ASCSDK", "initSDK ================= meizu");
		ASCAd.getInstance().reqAdControlJugde(); //这里做广告信息的请求
		// Parsing must come before AdManager.init, because init uses appID.
		parseSDKParams(sdkParams);
		AdManager.init(ASCSDK.getInstance().getApplication(), appID);
		// On activity destroy, the banner is detached from the window and the interstitial is
		// released.
		ASCSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onDestroy() {
				onDestroyAD();
			}
		});
		initBanner();
		initInters();
	    initSplash();
	    Log.d("ASCSDK", "init ad with param === "+appID+" ==== "+FloatBannerId);
	}
	
	public void initBanner() {
		Log.d("ASCSDK", "initBanner ================= ");
		isInitBanner = true;
		// A repeat call first detaches the earlier banner, so only one banner view stays in the
		// window.
		if (mBannerView != null && mBannerView.getParent() != null) {
			mWindowManager.removeView(mBannerView);
		}
		
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Not focusable, so key input still goes to the game window beneath the banner.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				
		mWindowManager = (WindowManager) ASCSDK.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        mBannerView = new BannerView(ASCSDK.getInstance().getContext());
		mWindowManager.addView(mBannerView, layoutParams);
		// The view starts hidden and becomes visible only through showBanner or a load started
		// with a flag above 0.
		mBannerView.setVisibility(View.GONE);
		  
		loadBanner(0);
	}
	
	/**
	 * Each call installs a new listener, so the flag of the latest call decides whether a finished
	 * load shows the banner. For example, showBanner before a load has finished calls
	 * loadBanner(1), and onLoadFinished then makes the banner visible.
	 */
	public void loadBanner(final int flag) {
		Log.d("ASCSDK", "loadBanner ================= ");
		mBannerView.setAdListener(new ClosableAdListener() {
			@Override
			public void onNoAd(long code) {
				isLoadBanner = false;
				Log.d("ASCSDK", "initBanner ================= onNoAd" + code);
			}
	
			@Override
			public void onLoadFinished() {
				isLoadBanner = true;
				if (flag > 0 && (ASCSDK.getInstance().getAdInfoMsg("ad_banner") && isInitBanner)) {
                     isBannerShowOk = true; // banner 展示成功标示
                     mBannerView.setVisibility(View.VISIBLE);
				}
				Log.d("ASCSDK", "loadBanner ================= onLoadFinished");
			}
	
			@Override
			public void onExposure() {
				  Log.d("ASCSDK", "loadBanner ================= onExposure");

			}
	
			@Override
			public void onError(String msg) {
				isLoadBanner = false;
				Log.d("ASCSDK", "loadBanner ================= onError" + msg);
				// The retry runs on the thread that created the Handler. It uses loadBanner(1), so
				// a successful retry also shows the banner.
				if (isInitError_banner < 1) {
                     isInitError_banner ++;
				    final Handler handler = new Handler(); 
				    Runnable runnable = new Runnable() { 
			                  @Override public void run() {
			                  	// 在Handler所属的线程中执行 
			                	  loadBanner(1);
			                  } 
		            };
		            handler.postDelayed(runnable, 3000); // 打开定时器，3秒后执行runnable操作
			    }
			}

			@Override
			public void onClick() {
				Log.d("ASCSDK", "loadBanner ================= onClick");
			}

			@Override
			public void onClose() {
				isLoadBanner = false;
				Log.d("ASCSDK", "loadBanner ================= onClose");
				// After the user closes a banner, a new one is loaded with flag 1 and appears if
				// the banner switch is still on.
				loadBanner(1);
			}
		});
		mBannerView.setId(FloatBannerId).load(); // flag 控制加载完成后是否展示banner
	}
	public void showBanner() {
		
		
		// The !isBannerShowOk check makes repeat calls do nothing while the banner is visible.
		if (ASCSDK.getInstance().getAdInfoMsg("ad_banner") && isInitBanner && !isBannerShowOk) {
			Log.d("ASCSDK", "showBanner =================");
			if(isLoadBanner)
			{
				isBannerShowOk = true;
				mBannerView.setVisibility(View.VISIBLE);
			}else
			{
				loadBanner(1);
			}
		}
	}

	public void hideBanner() {
		
			mBannerView.setVisibility(View.GONE);
			// Clearing the flag lets a later showBanner display the banner again.
			isBannerShowOk = false;
		
	}
	
	public boolean getBannerFlag() {
		return isBannerShowOk;
	}
	
	public void initInters() {
		isInitInters = true;
		Log.d("ASCSDK", "initInter ================= ");
		mInterstitial = new Interstitial(ASCSDK.getInstance().getContext());
        // Auto reload is turned on. The listener below still tracks readiness in isLoadInters.
        mInterstitial.setAutoReload(true);
		mInterstitial.setAdListener(new ClosableAdListener() {
			@Override
			public void onNoAd(long code) {
				isLoadInters = false;
				Log.d("ASCSDK", "initInters ================= onNoAd" + code);
			}
	
			@Override
			public void onLoadFinished() {
				isLoadInters = true;
				Log.d("ASCSDK", "initInters ================= onLoadFinished");
			}
	
			@Override
			public void onExposure() {
				Log.d("ASCSDK", "initInters ================= onExposure");
			}
	
			@Override
			public void onError(String msg) {
				isLoadInters = false;
				Log.d("ASCSDK", "initInters ================= onError" + msg);
				// One retry in total, made through fetchInters 3000 ms after the first error.
				if (isInitError_inters < 1) {
					isInitError_inters++;
					final Handler handler = new Handler();
					Runnable runnable = new Runnable() {
							@Override
							public void run() {
							fetchInters();
							}
					};
					handler.postDelayed(runnable, 3000); // 打开定时器，3秒后执行runnable操作
				}

			}

			@Override
			public void onClick() {
				Log.d("ASCSDK", "initInters ================= onClick");
			}

			@Override
			public void onClose() {
				// Clearing the flag lets the next fetchInters request a new ad.
				isLoadInters = false;
				Log.d("ASCSDK", "initInters ================= onClose");
			}

		});
	  fetchInters();
	}
	
	/**
	 * Starts a load only when no interstitial is marked loaded, so repeat calls don't reload a
	 * ready ad.
	 */
	public void fetchInters() {
		if (!isLoadInters) {
			Log.d("ASCSDK", "fetchInters ================= ");
			mInterstitial.setId(SpotId).load();
		}
	}
	
	public void showInters() {
		if (ASCSDK.getInstance().getAdInfoMsg("ad_inters") && isInitInters) {
			Log.d("ASCSDK", "showInters ================= ");
			if(isLoadInters)
			{
				mInterstitial.show();
			}else
			{
				fetchInters();
			}
		}
	}
	
    /**
     * Starts a fetch when nothing is loaded, then returns isLoadInters as read after that request.
     * A caller that gets false can ask again later.
     */
    public boolean getIntersFlag() {
    	Log.d("ASCSDK", "getIntersFlag ================= ");
    	if(!isLoadInters)
    	{
    		fetchInters();
    	}
    	return isLoadInters;
	}
    
    /**
     * Only sets the init flag; fetchSplash just logs, and the splash ad itself loads in
     * MeizuSplashActivity.
     */
    public void initSplash() {
    	isInitSplash = true;
    	fetchSplash(); 	
    }
    
    public void fetchSplash() {
    	Log.d("ASCSDK", "fetchSplash ================= ");
    }
    
    public void showSplash() {
    	if (ASCSDK.getInstance().getAdInfoMsg("ad_splash") && isInitSplash) {
    		Log.d("ASCSDK", "showSplash ================= ");
    		// The id is passed under the key "SplashId", which MeizuSplashActivity reads in
    		// onCreate.
    		Intent intent = new Intent(ASCSDK.getInstance().getContext(), MeizuSplashActivity.class);
    		Bundle bundle = new Bundle();
    		bundle.putString("SplashId",SplashId);
    		intent.putExtras(bundle);
    		ASCSDK.getInstance().getContext().startActivity(intent);
    		Log.d("ASCSDK", "showSplash ================= 2222222");
    	}
	}
    
    public boolean getSplashFlag() {
    	// Returns true whatever the state of the splash.
    	return true;
    }
    
	 /**
	  * The video methods only log, and getVideoFlag returns false.
	  */
	 public void initVideo() {
		    fetchVideo();
	 }
		
	 public void fetchVideo() {
		Log.d("ASCSDK", "fetchVideo ================= ");
	}

	 
	 public void showVideo() {
		Log.d("ASCSDK", "showVideo ================= ");
	}

	 public boolean getVideoFlag() {
		Log.d("ASCSDK", "getVideoFlag ================= ");
		
		return false;
	}

	 /**
	  * Reports the outcome with result code 36 as "1" or "0"; for example, true is sent as "1". It
	  * then calls fetchVideo.
	  */
	 public void showVideoFlag(boolean flag)
	{
		Log.d("ASCSDK", "showVideoFlag ================= ");
		String result = "0";
		if (flag) {
			result = "1";
		}
		
		ASCSDK.getInstance().onResult(36, result);
		fetchVideo();
	}

	/**
	 * Removes the banner's children, detaches it from the window if it is still attached, and
	 * releases the interstitial if one was created.
	 */
	public void onDestroyAD()
	{
		mBannerView.removeAllViews();
		if (mBannerView.getParent() != null) {
			mWindowManager.removeView(mBannerView);
		}
		if(mInterstitial!=null){
		  mInterstitial.release();
		}
	}	

}
