/*
 * Robolectric tests of the MeizuSDK payment plug-in against MzGameCenterPlatform, whose pay answer
 * is set by setPayCode. They check that only code 0 reports success, and that the Bundle sent
 * carries the order and an MD5 sign over alphabetically ordered key=value pairs. They also check
 * that checkFailedPay logs the platform's answer to an order query.
 */
package com.sollaza.sdk;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeizuSDKTest {
	private final PayParams order = new PayParams("order-7", 6, "gem_60", "60 gems", "gems for the game");

	@After
	public void unpaid() {
		MzGameCenterPlatform.setPayCode(MzGameCenterPlatform.CODE_UNPAID);
	}

	@Test
	public void payReportsFailureUnlessPaid() {
		GameFixture.start();
		List<String> results = GameFixture.results();
		// The default code 1 fails, the null order must produce no result, and code -1 fails
		// again, giving exactly two "11 pay failed" entries.
		MeizuSDK.getInstance().pay(order);
		MeizuSDK.getInstance().pay(null);
		MzGameCenterPlatform.setPayCode(-1);
		MeizuSDK.getInstance().pay(order);
		assertEquals(Arrays.asList("11 pay failed", "11 pay failed"), results);
	}

	@Test
	public void paidOrderIsSignedAndReportsSuccess() throws Exception {
		GameFixture.start();
		List<String> results = GameFixture.results();
		MzGameCenterPlatform.setPayCode(0);
		// Code 0 is the one value this test expects to report 10 "pay success".
		MeizuSDK.getInstance().pay(order);
		assertEquals(Arrays.asList("10 pay success"), results);

		// The platform keeps the last Bundle passed to singlePay in a static field, which shows
		// exactly what the plug-in sent.
		Bundle sent = ReflectionHelpers.getStaticField(MzGameCenterPlatform.class, "order");
		assertEquals("order-7", sent.getString("orderId"));
		assertEquals("6", sent.getString("amount"));
		// Expected sign input: keys in alphabetical order joined by &, a configured value appended
		// after a colon, and createTime read back from the Bundle because it depends on the clock.
		String signed = "app_id=3214567&cp_order_id=order-7&create_time=" + sent.getLong("createTime")
				+ "&pay_type=0&product_body=gems for the game&product_id=gem_60&product_subject=60 gems"
				+ "&total_price=6&user_info=order-7:sampleappsecret0123456789";
		byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
		// %032x pads the hex to 32 digits, so a digest with leading zero bytes still matches
		// MD5Utils' two-digit-per-byte lower-case output.
		assertEquals(String.format("%032x", new BigInteger(1, md5)), sent.getString("sign"));
	}

	@Test
	public void checkFailedPayAsksGameCenter() {
		GameFixture.start();
		// The order query answers code 1 with "no paid order", and the plug-in must log both
		// values in one line.
		MeizuSDK.getInstance().checkFailedPay(order);
		assertEquals(1, GameFixture.logged("check failed order in meizu sdk. code:1;msg:no paid order"));
	}
}
