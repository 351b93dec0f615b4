/*
 * Exercises GameControl through real frames. Each test sets Data.curSmallLevel and builds
 * MainActivity, so onCreate sets up the level and starts the 50 ms loop. Time then advances on
 * Robolectric's paused main looper. The tests cover spawning and wave timing, pause and time stop,
 * wave advance and victory, the cases with no win, the cap on live enemies, step effects on floor
 * tiles, and weighted enemy types. Static Data and MainGame values are restored after every test.
 */
package com.ly.a13.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ly.a13.map.GameMap;
import com.ly.a13.screen.MainGame;
import com.ly.j13.cmcc.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameControlTest {
	private GameControl control;

	private void start(int smallLevel) {
		// Set before the activity is built, so the initAll run from onCreate sees this level.
		Data.curSmallLevel = smallLevel;
		Robolectric.buildActivity(MainActivity.class).setup();
		control = GameLogic.getGameControl();
	}

	private static void frames(int n) {
		// Each posted run comes 50 ms after the last, so idling 50 times n ms fires it n times.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50L * n));
	}

	@After
	public void restore() {
		// These are static, so without this they would carry into later tests.
		Data.curSmallLevel = 0;
		MainGame.blockState = 0;
	}

	/** Ends the current wave's time with the field empty, then runs one frame. */
	private void endWave() {
		// Both conditions are needed for a wave to advance: its frames at the maximum and no enemy
		// on the field.
		control.curFrames = control.getCurWaveMaxFrames();
		GameLogic.getListEnemy(1).clear();
		frames(1);
	}

	@Test
	public void framesSpawnEnemiesAtBirthPointsAndCountTime() {
		start(0);
		int startTime = control.getCurWaveCurTime();
		frames(100);
		assertFalse(GameLogic.getListEnemy(1).isEmpty());
		for (GameEnemy enemy : GameLogic.getListEnemy(1)) {
			// Level 0 spawns only type 1, and only at x 760 (column 19) with y 160 or 320 (rows 4
			// and 8).
			assertTrue(enemy.x == 760 && (enemy.y == 160 || enemy.y == 320));
			assertEquals(1, enemy.type);
		}
		// 100 frames count as 100 of the wave's 400, and the wave clock gains 100 times 50 = 5000
		// ms.
		assertEquals(100, control.getCurWaveCurFrames());
		assertEquals(400, control.getCurWaveMaxFrames());
		assertEquals(startTime + 5000, control.getCurWaveCurTime());
		// While paused, ScreenManager skips logic, so neither the frame count nor the clock moves.
		GameLogic.getInstance().setPause(true);
		frames(20);
		assertEquals(100, control.getCurWaveCurFrames());
		assertEquals(startTime + 5000, control.getCurWaveCurTime());
	}

	@Test
	public void wavesAdvanceWhenTimeIsUpAndFieldEmptyThenWarnAndWin() {
		start(2);
		// Time is up but one enemy remains on the field, so the wave must stay at 0.
		control.curFrames = control.getCurWaveMaxFrames();
		GameLogic.getListEnemy(1).add(new GameEnemy(1, 0, 0));
		frames(1);
		assertEquals(0, control.getCurLevelCurWave());
		endWave();
		assertEquals(1, control.getCurLevelCurWave());
		assertFalse(GameLogic.getGameUi().warnStart);
		endWave();
		assertEquals(2, control.getCurLevelCurWave());
		// The warning starts when the last wave (index 2 on this level) begins, and the game is
		// not paused yet.
		assertTrue(GameLogic.getGameUi().warnStart);
		assertFalse(GameLogic.getInstance().isPause());
		// Ending the last wave wins and pauses the game.
		endWave();
		assertTrue(GameLogic.getGameUi().battleWin);
		assertTrue(GameLogic.getInstance().isPause());
		control.resetAll();
		assertEquals(0, control.getCurLevelCurWave());
		assertEquals(0, control.getCurWaveCurFrames());
	}

	private void assertNoWinAfterTwoWaves() {
		endWave();
		endWave();
		// A second ended wave stays at wave 1 with no win, so these setups never declare victory
		// after their waves.
		assertEquals(1, control.getCurLevelCurWave());
		assertFalse(GameLogic.getGameUi().battleWin);
		assertFalse(GameLogic.getInstance().isPause());
	}

	@Test
	public void noWinInBlockState3OrOnSmallLevel5() {
		MainGame.blockState = 3;
		start(0);
		assertNoWinAfterTwoWaves();
		MainGame.blockState = 0;
		Data.curSmallLevel = 5;
		// initAll replaces GameControl with one built for level 5, so the old reference must be
		// fetched again.
		GameLogic.getInstance().initAll();
		control = GameLogic.getGameControl();
		assertNoWinAfterTwoWaves();
	}

	@Test
	public void noSpawnAt100AliveNorInTimeStop() {
		start(0);
		for (int i = 0; i < 99; i++)
			GameLogic.getListEnemy(1).add(new GameEnemy(1, 0, 0));
		// A large refresh counter forces a spawn on the next frame.
		control.curRefreshFrames = 1000;
		frames(1);
		// At 99 alive, a refresh still adds two enemies and overshoots to 101; at 101 no further
		// enemies spawn.
		assertEquals(101, GameLogic.getListEnemy(1).size());
		control.curRefreshFrames = 1000;
		frames(1);
		assertEquals(101, GameLogic.getListEnemy(1).size());
		GameLogic.getListEnemy(1).clear();
		GameLogic.getGameSkill().timeStop = true;
		int curFrames = control.getCurWaveCurFrames();
		control.curRefreshFrames = 1000;
		frames(20);
		// With time stopped, frames neither count nor spawn, even with a refresh forced.
		assertEquals(curFrames, control.getCurWaveCurFrames());
		assertTrue(GameLogic.getListEnemy(1).isEmpty());
	}

	@Test
	public void stepEffectsLandOnFloorTiles() {
		start(0);
		// Entry [0][0][7] set to 100 makes the forced refresh place two type 2 ground effects
		// instead of enemies. The finally block restores it because the array is static.
		Data.allLevelEnemyData[0][0][7] = 100;
		try {
			control.curRefreshFrames = 1000;
			frames(1);
		} finally {
			Data.allLevelEnemyData[0][0][7] = 0;
		}
		assertTrue(GameLogic.getListEnemy(1).isEmpty());
		assertEquals(2, GameLogic.getGameGround().effects.size());
		for (int[] effect : GameLogic.getGameGround().effects) {
			assertEquals(2, effect[0]);
			// Effect x and y are in pixels, so dividing by 40 gives the tile column and row
			// checked as floor.
			assertTrue(GameMap.isFloor(effect[2] / GameMap.TILE_SIZE, effect[1] / GameMap.TILE_SIZE));
		}
	}

	@Test
	public void enemyTypesFollowTheWaveWeights() {
		start(5);
		// Ending wave 0 moves level 5 to wave 1, whose weights draw only types 3 and 4.
		endWave();
		int type3 = 0;
		for (int i = 0; i < 1000; i++) {
			int type = control.getRandomEnemyType();
			assertTrue(type == 3 || type == 4);
			if (type == 3)
				type3++;
		}
		// The expected share of type 3 is about 40%, or 400 of 1000. The spread is about 15.5, so
		// 320 to 480 is roughly five spreads either side.
		assertTrue(type3 > 320 && type3 < 480);
	}
}
