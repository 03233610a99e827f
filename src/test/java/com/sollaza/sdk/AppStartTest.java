/*
 * Robolectric start-up tests. The test Application must be ASCApplication, registered with ASCSDK
 * on attach, with exactly one game center init log, and each later lifecycle call must reach the
 * plug-in once. Starting GameActivity must attach a hidden banner with loaded content and load the
 * interstitial. Destroying the game must empty the banner and stop interstitial exposure.
 */
package com.sollaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.View;

import com.meizu.advertise.api.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void appStartInitsGameCenterWithConfiguredIds() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof ASCApplication);
		assertEquals(app, ASCSDK.getInstance().getApplication());
		// Exactly one matching line shows the game center was initialized once, with the expected
		// IDs.
		assertEquals(1, GameFixture.logged("init appId=3214567 appKey=sampleappkey0123456789"));

		app.onConfigurationChanged(new Configuration());
		app.onLowMemory();
		// TRIM_MEMORY_COMPLETE equals 80, the level checked in the log below.
		app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
		assertEquals(1, GameFixture.logged("onConfigurationChanged"));
		assertEquals(1, GameFixture.logged("onLowMemory"));
		assertEquals(1, GameFixture.logged("onTrimMemory 80"));
	}

	@Test
	public void adPluginStartAddsHiddenBannerAndLoadsAds() {
		GameFixture.start();
		BannerView banner = GameFixture.sdkField("mBannerView");
		// A non-null parent means the banner view was added to a view hierarchy, yet it stays GONE
		// until shown.
		assertNotNull(banner.getParent());
		assertEquals(View.GONE, banner.getVisibility());
		// The single child is the content BannerView.load adds, so the banner was already loaded
		// during setup.
		assertEquals(1, banner.getChildCount());
		assertTrue(GameFixture.<Boolean>sdkField("isLoadBanner"));
		assertTrue(GameFixture.<Boolean>sdkField("isLoadInters"));
	}

	@Test
	public void gameDestroyRemovesBannerViewsAndReleasesInters() {
		ActivityController<GameActivity> game = GameFixture.start();
		BannerView banner = GameFixture.sdkField("mBannerView");
		// GameActivity.onDestroy calls ASCSDK.onDestroy, which runs the registered
		// ActivityCallbackAdapter; after that the banner must have no children.
		game.destroy();
		assertEquals(0, banner.getChildCount());
		// A released Interstitial has no listener, so showing it now must log no exposure.
		game.get().ad.showInters();
		assertEquals(0, GameFixture.logged("onExposure"));
	}
}
