// Stand-in for the Meizu game center SDK (a billing service, not served here): not the real SDK.
// It takes no money: every pay and order query answers unpaid, unless a test calls setPayCode(0).
package com.meizu.gamesdk.offline.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzPayListener;

public class MzGameCenterPlatform {
	public static final int CODE_UNPAID = 1;
	private static Bundle order;
	private static int payCode = CODE_UNPAID;

	public static void init(Context context, String appId, String appKey) {
		Log.d("MzGameCenterStub", "init appId=" + appId + " appKey=" + appKey);
	}

	// 只供测试调用
	public static void setPayCode(int code) {
		payCode = code;
	}

	public static void singlePay(Context context, Bundle info, MzPayListener listener) {
		order = info;
		listener.onPayResult(payCode, info, payCode == 0 ? "paid" : "unpaid");
	}

	public static void orderQueryConfirm(Context context, MzPayListener listener) {
		listener.onPayResult(CODE_UNPAID, new Bundle(), "no paid order");
	}
}
