/*
 * Robolectric tests of MeizuSplashActivity started with a SplashId extra. With all three
 * permissions granted it must load the splash ad, consume Back without finishing, and finish when
 * its skip control is clicked. Without them it must request all three with code 1024, show a toast
 * and finish if any is refused.
 */
package com.sollaza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeizuSplashActivityTest {
	/**
	 * Order matters: the request is compared element by element with this array.
	 */
	private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

	private static MeizuSplashActivity open() {
		// Explicit Intent carrying the ID the ad should load; setup drives the activity to the
		// resumed, visible state.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeizuSplashActivity.class).putExtra("SplashId", "splash0001");
		return Robolectric.buildActivity(MeizuSplashActivity.class, intent).setup().get();
	}

	@Test
	public void grantedLoadsAdAndSkipFinishes() {
		// Granted before creation, so the activity finds the permissions held and loads the ad
		// directly.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		MeizuSplashActivity splash = open();
		ViewGroup root = splash.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) root.getChildAt(0);
		View ad = layout.getChildAt(0);
		// SplashAd.load sets the description to "AD " plus its ID, which proves the extra reached
		// the ad.
		assertEquals("AD splash0001", ad.getContentDescription());
		// Back must be consumed and must not finish the splash.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(splash.isFinishing());
		// The layout's second child acts as the skip control here: one click must finish the
		// activity.
		layout.getChildAt(1).performClick();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void lackingPermissionsAreAskedAndRefusalFinishes() {
		// Nothing is granted this time, so opening must request permissions instead of loading.
		MeizuSplashActivity splash = open();
		ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
		assertEquals(1024, request.requestCode);
		assertArrayEquals(PERMISSIONS, request.requestedPermissions);
		// One denial among the three results counts as refusal: a toast whose text contains 权限
		// appears and the activity finishes.
		splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
				PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
		assertTrue(ShadowToast.getTextOfLatestToast().contains("权限"));
		assertTrue(splash.isFinishing());
	}
}
