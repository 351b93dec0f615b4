/*
 * Collects ground effects as {type, x, y} triples, which are only ever appended here.
 */
package com.ly.a13.game;

import java.util.ArrayList;

public class GameGround {
	/** {type, x, y} of each effect on the ground */
	final ArrayList<int[]> effects = new ArrayList<int[]>();

	public void addEffect(int type, int x, int y) {
		effects.add(new int[] { type, x, y });
	}
}
