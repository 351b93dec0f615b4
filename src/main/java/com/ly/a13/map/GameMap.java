/*
 * Fixed 12 by 20 grid of 40-pixel tiles with a rectangular floor block, plus conversion from tiles
 * to pixels.
 */
package com.ly.a13.map;

public class GameMap {
	public static final int ROWS = 12;
	public static final int COLS = 20;
	public static final int TILE_SIZE = 40;

	// true where a tile is floor: rows 3 to 8, columns 5 to 14
	private static final boolean[][] floor = new boolean[ROWS][COLS];
	static {
		for (int row = 3; row <= 8; row++)
			for (int col = 5; col <= 14; col++)
				floor[row][col] = true;
	}

	public static boolean isFloor(int row, int col) {
		// A row outside 0 to 11 or a column outside 0 to 19 throws ArrayIndexOutOfBoundsException.
		return floor[row][col];
	}

	public static int getX(int col) {
		// Gives the tile's left edge in pixels, so column 19 maps to 760.
		return col * TILE_SIZE;
	}

	public static int getY(int row) {
		return row * TILE_SIZE;
	}
}
