/*
 * Test helper shared by the test classes. start builds and fully sets up a GameActivity after
 * clearing AdMeizuSDK's singleton, so each test gets a fresh plug-in. The other methods edit or
 * read private state by reflection and capture results and logs.
 */
package com.sollaza.sdk;

import android.util.Log;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

// 测试辅助：像游戏那样启动插件，收集结果与日志
final class GameFixture {
	static ActivityController<GameActivity> start() {
		// Clearing the static instance forces a new AdMeizuSDK, so no banner or load flags carry
		// over from an earlier test in the same process.
		ReflectionHelpers.setStaticField(AdMeizuSDK.class, "instance", null);
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	static void setParam(String key, String value) {
		// Edits the Properties inside the current SDKParams in place, so later getString calls see
		// the new value.
		Properties params = ReflectionHelpers.getField(ASCSDK.getInstance().getSDKParams(), "params");
		params.setProperty(key, value);
	}

	static List<String> results() {
		List<String> results = new ArrayList<>();
		// Replaces any earlier listener; each result is stored as "code msg", so code 10 with "pay
		// success" becomes "10 pay success".
		ASCSDK.getInstance().setSDKListener((code, msg) -> results.add(code + " " + msg));
		return results;
	}

	static <T> T sdkField(String name) {
		// Reads from whatever AdMeizuSDK.getInstance returns now, so call it after start; T comes
		// from the assignment or an explicit type witness.
		return ReflectionHelpers.getField(AdMeizuSDK.getInstance(), name);
	}

	static long logged(String text) {
		// Counts DEBUG entries whose message contains the text anywhere, under any tag.
		return ShadowLog.getLogs().stream().filter(item -> item.type == Log.DEBUG && item.msg.contains(text)).count();
	}
}
