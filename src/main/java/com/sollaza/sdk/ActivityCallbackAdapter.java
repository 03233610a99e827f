package com.sollaza.sdk;

// 游戏 Activity 生命周期的回调
public abstract class ActivityCallbackAdapter {
	public abstract void onDestroy();
}
