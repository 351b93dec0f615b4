/*
 * Drives Ready.pay on its own looper thread against EgamePay, whose posted answer is a failure
 * unless its private static paid flag is set. One test checks the state written while a purchase
 * is pending and its reset on failure. The other walks codes 1 to 5 through successful payments,
 * checking the resulting upIndex, the callback and the zj flag.
 */
package com.galrinix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.ly.j13.cmcc.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadyTest {
	/**
	 * The "buy" preferences in which Ready marks a pending purchase, read through the newest
	 * activity.
	 */
	private static SharedPreferences buy() {
		return MainActivity.m_oMainActivity.getSharedPreferences("buy", Context.MODE_PRIVATE);
	}

	private static void runOnThread(Runnable body) throws Exception {
		Thread thread = new Thread(body);
		thread.start();
		thread.join(10000);
		// The thread must finish within 10 s, so pay's run has to end once the looper is quit.
		assertFalse(thread.isAlive());
	}

	@Test
	public void unpaidPurchaseEndsAndResetsState() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		final List<Integer> paid = new ArrayList<Integer>();
		// On failure paySuccess must never be called, so the list has to stay empty.
		MainActivity.paySuccess = (success, code) -> paid.add(code);
		// Non-zero starting values let the test see that failure zeroes num and count but leaves
		// upIndex at 2.
		MainActivity.upIndex = 2;
		MainActivity.num = 7;
		MainActivity.count = 7;
		final boolean[] buying = new boolean[1];
		runOnThread(() -> {
			Looper.prepare();
			// posted before pay, so it runs once the SDK is asked and before its answer
			new Handler(Looper.myLooper()).post(() -> {
				buying[0] = buy().getBoolean("buying", false) && buy().getInt("buyid", 0) == 3;
				// Quitting from a second post queues the quit behind EgamePay's answer, which was
				// posted during pay. The failure handling therefore runs first.
				new Handler(Looper.myLooper()).post(() -> Looper.myLooper().quit());
			});
			new Ready(MainActivity.m_oMainActivity).pay(3);
		});
		assertTrue(buying[0]);
		assertFalse(buy().getBoolean("buying", true));
		assertEquals(0, MainActivity.num);
		assertEquals(0, MainActivity.count);
		assertEquals(2, MainActivity.upIndex);
		assertTrue(paid.isEmpty());
	}

	@Test
	public void paidCodesMapToUpIndexAndCodeFiveSetsZj() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Sets EgamePay's private paid flag so its answer calls paySuccess; the finally block
		// clears it for later tests.
		Field answer = EgamePay.class.getDeclaredField("paid");
		answer.setAccessible(true);
		answer.setBoolean(null, true);
		final List<Integer> paid = new ArrayList<Integer>();
		MainActivity.paySuccess = (success, code) -> {
			// A failed answer would record a negative code, so the assertion checks both the
			// success flag and the code.
			paid.add(success ? code : -code);
			// Quitting here ends the thread's loop right after the answer is delivered.
			Looper.myLooper().quit();
		};
		SharedPreferences zj = MainActivity.m_oMainActivity.getSharedPreferences("zj", Context.MODE_PRIVATE);
		// Expected upIndex after each code, with index 0 unused: code 4 sets 0 and code 5 sets 4.
		int[] upIndex = { 0, 1, 2, 3, 0, 4 };
		try {
			for (int code = 1; code <= 5; code++) {
				// This is checked before every purchase, so zj "buy" stays false through codes 1
				// to 4 and only code 5 sets it.
				assertFalse(zj.getBoolean("buy", false));
				final int id = code;
				runOnThread(() -> new Ready(MainActivity.m_oMainActivity).pay(id));
				assertEquals(upIndex[code], MainActivity.upIndex);
				assertEquals(code, (int) paid.get(code - 1));
			}
		} finally {
			answer.setBoolean(null, false);
		}
		assertTrue(zj.getBoolean("buy", false));
	}
}
