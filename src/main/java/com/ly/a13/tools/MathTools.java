/*
 * Passes inclusive random ranges to Util.getRandom, sharing its single Random.
 */
package com.ly.a13.tools;

import com.ly.a13.pyy.Util;

public class MathTools {
	public static int getRandom(int min, int max) {
		return Util.getRandom(min, max);
	}
}
