/*
 * Decides which ad types are switched on by reading ad_banner, ad_inters and ad_splash from the
 * developer properties. reqAdControlJugde rebuilds the set of open names, and isAdOpen, reached
 * through ASCSDK.getAdInfoMsg, answers from that set.
 */
package com.sollaza.sdk.plugin;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.SDKParams;
import com.sollaza.sdk.log.Log;

import java.util.HashSet;
import java.util.Set;

public class ASCAd {
	private static final String[] AD_SWITCHES = {"ad_banner", "ad_inters", "ad_splash"};
	private static ASCAd instance;
	private final Set<String> openAds = new HashSet<String>();

	public static ASCAd getInstance() {
		if (instance == null) {
			instance = new ASCAd();
		}
		return instance;
	}

	// 广告开关没有服务器，从 SDK 参数读取
	public void reqAdControlJugde() {
		SDKParams sdkParams = ASCSDK.getInstance().getSDKParams();
		// Cleared first so a switch turned off since the previous call no longer counts.
		openAds.clear();
		for (String name : AD_SWITCHES) {
			// parseBoolean ignores case and treats a missing key or any other text as off: "TRUE"
			// opens, "yes" does not.
			if (Boolean.parseBoolean(sdkParams.getString(name))) {
				openAds.add(name);
			}
		}
		Log.d("ASCSDK", "ad control: " + openAds);
	}

	public boolean isAdOpen(String name) {
		return openAds.contains(name);
	}
}
