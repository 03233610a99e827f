/*
 * Singleton wrapper around the Meizu offline game platform. initSDK reads the app id, key and
 * secret and initializes the platform; generatePayInfo later uses the stored gameID and
 * gameSecret, so initSDK must run before pay. pay builds a signed Bundle, calls singlePay and maps
 * the result to ASCSDK.onResult codes 10 and 11. checkFailedPay queries unconfirmed orders and
 * only logs the answer.
 */
package com.sollaza.sdk;

import android.os.Bundle;

import com.sollaza.sdk.log.Log;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.utils.MD5Utils;

public class MeizuSDK
{
	private static MeizuSDK instance;
	String gameID, gameSecret;

	public static MeizuSDK getInstance()
	{
		if (instance == null)
			instance = new MeizuSDK();

		return instance;
	}

	public void initSDK(SDKParams sdkParams)
	{
		// Any exception during setup is printed and swallowed, so gameID and gameSecret can stay
		// unset.
		try {
			gameID = sdkParams.getString("Flyme_AppID");
			String gameKey = sdkParams.getString("Flyme_AppKey");
			gameSecret = sdkParams.getString("Flyme_AppSecret");
			MzGameCenterPlatform.init(ASCSDK.getInstance().getApplication(), gameID, gameKey);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void login()
	{
	}

	public void checkFailedPay(PayParams payParams)
	{
		MzGameCenterPlatform.orderQueryConfirm(ASCSDK.getInstance().getContext(),
		new MzPayListener()
		{
			@Override
			public void onPayResult(int code, Bundle bundle, String msg)
			{
				Log.d("ASCSDK", "check failed order in meizu sdk. code:" + code + ";msg:" + msg);
			}
		});
	}

	public void pay(PayParams payParams)
	{
		try
		{
			Bundle infos = generatePayInfo(payParams);
			Log.d("ASCSDK", "meizu single pay data:" + infos.toString());
			MzGameCenterPlatform.singlePay(ASCSDK.getInstance().getContext(), infos,
			new MzPayListener()
			{
				@Override
				public void onPayResult(int code, Bundle bundle, String msg)
				{
					Log.d("ASCSDK", "pay result.code:" + code + ";msg:" + msg);
					// Code 0 reports 10, code -1 reports nothing, and every other code reports 11;
					// for example, code 2 gives 11.
					if (code == 0)
						ASCSDK.getInstance().onResult(10, "pay success");
					else if (code != -1)
					{
					    ASCSDK.getInstance().onResult(11, "pay failed");
					}
				}
			});
		} catch (Exception e) {
		    // A failure while building the Bundle or calling singlePay is reported as 11.
		    ASCSDK.getInstance().onResult(11, "pay failed");
			e.printStackTrace();
		}

	}

	/**
	 * Builds the string to sign with its keys in alphabetical order, joined by "&", then appends
	 * ":" and the secret, as in "app_id=A&...&user_info=O:S". The order id serves as both
	 * cp_order_id and user_info.
	 */
	private Bundle generatePayInfo(PayParams payParams) {
		String appid = gameID;
		String cpUserInfo = payParams.getOrderID();
		String totalPrice = String.valueOf(payParams.getPrice());
		String orderId = payParams.getOrderID();
		String productId = payParams.getProductId();
		String productSubject = payParams.getProductName();
		String productBody = payParams.getProductDesc();
		int payType = 0;
		// One timestamp goes into both the signed string and the Bundle, so the two values match.
		long createTiem = System.currentTimeMillis();
		StringBuilder sb = new StringBuilder();
		sb.append("app_id=").append(appid).append("&");
		sb.append("cp_order_id=").append(orderId).append("&");
		sb.append("create_time=").append(createTiem).append("&");
		sb.append("pay_type=").append(payType).append("&");
		sb.append("product_body=").append(productBody).append("&");
		sb.append("product_id=").append(productId).append("&");
		sb.append("product_subject=").append(productSubject).append("&");
		sb.append("total_price=").append(totalPrice).append("&");
		sb.append("user_info=").append(cpUserInfo);
		sb.append(":").append(gameSecret);
		// The MD5 covers the secret, but the secret itself is never put into the Bundle.
		String sign = MD5Utils.sign(sb.toString());
		String signType = "md5";
		Bundle bundle = new Bundle();
		bundle.putString("orderAppid", appid);
		bundle.putString("cpInfo", cpUserInfo);
		bundle.putString("amount", totalPrice);
		bundle.putString("orderId", orderId);
		bundle.putString("productBody", productBody);
		bundle.putString("productId", productId);
		bundle.putString("productSubject", productSubject);
		bundle.putInt("payType", payType);
		bundle.putString("sign", sign);
		bundle.putString("signType", signType);
		bundle.putBoolean("dis_sms", true);
		bundle.putLong("createTime", createTiem);
		return bundle;
	}
}
