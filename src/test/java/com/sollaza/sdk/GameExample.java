/*
 * Runnable example that plays the game's part under Robolectric. It registers a listener that
 * prints each result, starts GameActivity, shows banner, interstitial and splash, and prints their
 * flags and the started splash screen with its ID. It then makes one payment. It asserts nothing;
 * the printed lines are the output.
 */
package com.sollaza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// 示例的运行：mvn test -Dtest=GameExample，打印广告和支付调用的结果
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void run() {
		// Registered before anything runs, so no result sent from this point on is missed.
		ASCSDK.getInstance().setSDKListener(new ASCSDKListener() {
			@Override
			public void onResult(int code, String msg) {
				System.out.println("game got result " + code + " \"" + msg + "\"");
			}
		});
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		game.ad.showBanner();
		System.out.println("showBanner -> getBannerFlag " + game.ad.getBannerFlag());
		game.ad.showInters();
		System.out.println("showInters -> getIntersFlag " + game.ad.getIntersFlag());
		game.ad.showSplash();
		Intent splash = shadowOf(game).getNextStartedActivity();
		System.out.println("showSplash -> started " + splash.getComponent().getClassName() + " SplashId " + splash.getStringExtra("SplashId"));
		System.out.print("pay -> ");
		// With the billing platform's default pay code this prints a pay failure result after "pay
		// -> ".
		MeizuSDK.getInstance().pay(new PayParams("order-1", 6, "gem_60", "60 gems", "60 gems for the game"));
	}
}
