/*
 * Wraps one shared Random for integer draws over an inclusive range.
 */
package com.ly.a13.pyy;

import java.util.Random;

public class Util {
	private static final Random random = new Random();

	/**
	 * A random number from min to max, both included.
	 */
	public static int getRandom(int min, int max) {
		// If max is below min, the bound is zero or negative and nextInt throws
		// IllegalArgumentException.
		return min + random.nextInt(max - min + 1);
	}
}
