/*
 * Holds the time-stop flag, which package code writes and callers read through isTimeStop.
 */
package com.ly.a13.game;

public class GameSkill {
	boolean timeStop;

	public boolean isTimeStop() {
		return timeStop;
	}
}
