/*
 * Global blockState integer, static so any code can read or set it.
 */
package com.ly.a13.screen;

public class MainGame {
	public static int blockState;
}
