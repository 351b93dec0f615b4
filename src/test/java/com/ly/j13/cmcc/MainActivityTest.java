/*
 * Checks the activity on its own: after setup, three seconds of main-looper time (60 frames of 50
 * ms) must put enemies on the field.
 */
package com.ly.j13.cmcc;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ly.a13.game.GameLogic;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startRunsTheLevelSoEnemiesReachTheField() {
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(GameLogic.getListEnemy(1).isEmpty());
	}
}
