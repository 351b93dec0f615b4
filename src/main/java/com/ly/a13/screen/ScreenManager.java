/*
 * Drives the game loop by posting itself again on a main-thread Handler every frame. Each run
 * calls GameLogic.logic unless the game is paused. It also exposes the activity's assets and an
 * uptime clock for timing.
 */
package com.ly.a13.screen;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ly.a13.game.GameLogic;

/**
 * Runs the game's frames on the main looper, 20 a second.
 */
public class ScreenManager implements Runnable {
	/**
	 * Integer division gives 1000 / 20 = 50 ms between frames.
	 */
	public static final int FRAME_MS = 1000 / 20;

	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ScreenManager(Activity activity) {
		this.activity = activity;
	}

	public AssetManager getAssetManager() {
		return activity.getAssets();
	}

	public long getAppTimer() {
		return SystemClock.uptimeMillis();
	}

	public void start() {
		handler.postDelayed(this, FRAME_MS);
	}

	@Override
	public void run() {
		if (!GameLogic.getInstance().isPause())
			GameLogic.getInstance().logic();
		// Paused frames still reschedule, so the loop keeps ticking and resumes as soon as the
		// pause flag clears.
		handler.postDelayed(this, FRAME_MS);
	}
}
