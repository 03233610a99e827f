/*
 * Robolectric tests that drive the ad plug-in the way a game does. GameFixture starts
 * GameActivity, whose IAd works through the AdMeizuSDK singleton; the tests read that object's
 * private fields and fire its ad listeners by reflection. They check banner visibility and flags,
 * reload after close, a single retry after an error, interstitial show-or-fetch, video results
 * sent to the game, and the splash Activity launch. Retry delays are covered by advancing the main
 * looper's clock three seconds.
 */
package com.sollaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.meizu.advertise.api.BannerView;
import com.meizu.advertise.api.ClosableAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdMeizuTest {
	/**
	 * Reads the private listener registered on a BannerView or Interstitial, so a test can fire
	 * events such as onClose or onError by hand.
	 */
	private static ClosableAdListener listenerOf(Object ad) {
		return ReflectionHelpers.getField(ad, "listener");
	}

	/**
	 * Runs main-looper tasks posted up to three seconds ahead, the retry delay these tests expect.
	 */
	private static void idle3s() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	@Test
	public void bannerShowsAndHides() {
		// The banner starts hidden with the flag false, and each show or hide must change both
		// visibility and flag together.
		IAd ad = GameFixture.start().get().ad;
		BannerView banner = GameFixture.sdkField("mBannerView");
		assertFalse(ad.getBannerFlag());
		ad.showBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(ad.getBannerFlag());
		ad.hideBanner();
		assertEquals(View.GONE, banner.getVisibility());
		assertFalse(ad.getBannerFlag());
		ad.showBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void bannerStaysHiddenWhenSwitchedOff() {
		// Written into the live developer properties before the activity starts, so the value is
		// in place from the plug-in's creation onward.
		GameFixture.setParam("ad_banner", "false");
		IAd ad = GameFixture.start().get().ad;
		ad.showBanner();
		assertEquals(View.GONE, GameFixture.<BannerView>sdkField("mBannerView").getVisibility());
		assertFalse(ad.getBannerFlag());
	}

	@Test
	public void bannerCloseReloadsAndShows() {
		GameFixture.start();
		BannerView banner = GameFixture.sdkField("mBannerView");
		// A close event must make the plug-in load a new banner and show it again at once.
		listenerOf(banner).onClose();
		assertTrue(GameFixture.<Boolean>sdkField("isLoadBanner"));
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void bannerErrorRetriesOnceAfterThreeSeconds() {
		GameFixture.start();
		BannerView banner = GameFixture.sdkField("mBannerView");
		// Right after the error the load flag is false; once three seconds pass, one retry loads
		// the banner and shows it.
		listenerOf(banner).onError("network");
		assertFalse(GameFixture.<Boolean>sdkField("isLoadBanner"));
		idle3s();
		assertTrue(GameFixture.<Boolean>sdkField("isLoadBanner"));
		assertEquals(View.VISIBLE, banner.getVisibility());

		// The test expects a second error not to bring another successful load, so isLoadBanner
		// stays false after the delay.
		listenerOf(banner).onError("network");
		idle3s();
		assertFalse(GameFixture.<Boolean>sdkField("isLoadBanner"));
	}

	@Test
	public void intersShowsWhenLoadedAndFetchesWhenNot() {
		IAd ad = GameFixture.start().get().ad;
		// The interstitial was loaded during setup, so this call shows it and exactly one exposure
		// line is logged.
		ad.showInters();
		assertEquals(1, GameFixture.logged("initInters ================= onExposure"));

		// After close the test expects showInters to fetch rather than show: the exposure count
		// stays 1, and the stub's load answers at once, so the flag is true again.
		listenerOf(GameFixture.sdkField("mInterstitial")).onClose();
		ad.showInters();
		assertEquals(1, GameFixture.logged("initInters ================= onExposure"));
		assertTrue(ad.getIntersFlag());
	}

	@Test
	public void intersErrorRefetchesOnceAfterThreeSeconds() {
		IAd ad = GameFixture.start().get().ad;
		ClosableAdListener listener = listenerOf(GameFixture.sdkField("mInterstitial"));
		// Same retry rule as the banner: one error is followed by a reload after three seconds,
		// and a second error is not.
		listener.onError("network");
		idle3s();
		assertTrue(GameFixture.<Boolean>sdkField("isLoadInters"));

		listener.onError("network");
		idle3s();
		assertFalse(GameFixture.<Boolean>sdkField("isLoadInters"));
	}

	@Test
	public void videoReportsResultToGame() {
		IAd ad = GameFixture.start().get().ad;
		List<String> results = GameFixture.results();
		assertFalse(ad.getVideoFlag());
		// Each call must reach the game as code 36, with message "1" for true and "0" for false,
		// in call order.
		AdMeizuSDK.getInstance().showVideoFlag(true);
		AdMeizuSDK.getInstance().showVideoFlag(false);
		assertEquals(Arrays.asList("36 1", "36 0"), results);
	}

	@Test
	public void supportsOnlyListedMethods() {
		IAd ad = GameFixture.start().get().ad;
		// A listed name such as showInters is supported, while an unknown one such as showReward
		// is not.
		assertTrue(ad.isSupportMethod("showInters"));
		assertFalse(ad.isSupportMethod("showReward"));
	}

	@Test
	public void splashStartsScreenWithSplashId() {
		GameActivity game = GameFixture.start().get();
		// The splash is shown as a separate MeizuSplashActivity started with the splash ID in the
		// SplashId extra.
		game.ad.showSplash();
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(MeizuSplashActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("splash0001", intent.getStringExtra("SplashId"));
	}

	@Test
	public void splashNotStartedWhenSwitchedOff() {
		// With ad_splash false, showSplash must start no Activity at all.
		GameFixture.setParam("ad_splash", "false");
		GameActivity game = GameFixture.start().get();
		game.ad.showSplash();
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
