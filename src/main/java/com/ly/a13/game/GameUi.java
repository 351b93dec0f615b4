/*
 * One-way flags for the wave warning and for victory; nothing here clears them.
 */
package com.ly.a13.game;

public class GameUi {
	boolean warnStart;
	boolean battleWin;

	public void setWarnStart() {
		warnStart = true;
	}

	public void setBattleWin() {
		battleWin = true;
	}
}
