/*
 * Immutable enemy record: its type and x, y position, fixed at creation.
 */
package com.ly.a13.game;

public class GameEnemy {
	public final int type;
	public final int x;
	public final int y;

	public GameEnemy(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
	}
}
