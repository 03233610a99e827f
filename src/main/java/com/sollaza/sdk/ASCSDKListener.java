package com.sollaza.sdk;

// 游戏接收 SDK 结果（支付、视频等）的回调
public interface ASCSDKListener {
	void onResult(int code, String msg);
}
