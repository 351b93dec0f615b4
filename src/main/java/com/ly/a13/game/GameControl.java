/*
 * Drives enemy spawning for the current level, counted in frames. initAll and resetAll derive the
 * level index and zero the wave and frame counters. logic is meant to be called once per frame and
 * always reaches refreshEnemy. refreshEnemy advances the counters unless time stop is active and
 * spawns batches at random intervals read from Data.allLevelEnemyData[level][wave]. Once a wave's
 * frames are spent and no enemies remain, it moves to the next wave or declares victory. The
 * getters expose wave and time progress.
 */
package com.ly.a13.game;

import com.ly.a13.element.StandardElement;
import com.ly.a13.map.GameMap;
import com.ly.a13.pyy.Util;
import com.ly.a13.screen.MainGame;
import com.ly.a13.tools.MathTools;
import com.ly.j13.cmcc.MainActivity;

public class GameControl extends StandardElement implements Runnable {
	private boolean m_bRun;
	private boolean m_bRefreshEnemy;

	private long m_lRefresh;

	private int level;
	private int wave;
	private int bigLevel;
	private int smallLevel;
	public int maxFrames;
	public int curFrames;
	public int curRefreshFrames;
	// 当前关卡时间计时
	public long curGameTime;
	public int curWaveTime;
	private int oldWaveTime;
	
	public long pauseTime;
	
	

	/**
	 * 刷新敌人
	 */
	public void logic() {
		
			// Set on every call, so the spawn step runs regardless of setRefreshEnemy.
			m_bRefreshEnemy = true;

		if (m_bRefreshEnemy) {
			refreshEnemy();
		}

	}

	private void refreshEnemy() {
		// 该波敌人刷完的最大帧数
		maxFrames = Data.allLevelEnemyData[level][wave][0] * 20 / 1000;
		// The line above scales entry 0 by 20/1000, so 30000 gives 600 frames.
		if (curFrames >= maxFrames) {
			if (GameLogic.getListEnemy(1).size() > 0) {
			}
		} else {// 还在刷
			// During time stop both counters freeze, so neither the wave end nor the next spawn
			// comes closer.
			if (!GameLogic.getGameSkill().isTimeStop()) {
				curFrames++;
				curRefreshFrames++;
			}
		}
		// 本次刷敌人间隔帧
		int refreshFrames = Util.getRandom(Data.allLevelEnemyData[level][wave][1] * 20 / 1000, Data.allLevelEnemyData[level][wave][2] * 20/ 1000);
		// refreshFrames is redrawn every frame between entries 1 and 2, scaled the same way, so
		// the spawn gap varies.
		if (curFrames >= maxFrames) {
			if (GameLogic.getListEnemy(1).size() <= 0) {
				// The last wave index is length-1. With 3 waves, wave goes 0→1, then 1→2, which
				// also raises the warning. At 2 there is no further advance.
				if (wave < getCurLevelMaxWave() - 1) {
					wave++;
					if (wave >= getCurLevelMaxWave() - 1)
						GameLogic.getGameUi().setWarnStart();
					curFrames = 0;
				} else if (MainGame.blockState != 3
						&& Data.curSmallLevel != 5) {
					// 胜利
					GameLogic.getGameUi().setBattleWin();
					// Victory is skipped while MainGame.blockState is 3 or Data.curSmallLevel is
					// 5. In that case the final wave is simply rechecked each frame.
					GameLogic.getInstance().setPause(true);
				}
			}
		} else if ((curRefreshFrames > refreshFrames )&& !GameLogic.getGameSkill().isTimeStop()) {
			// Restarts the interval count only when a batch is attempted.
			curRefreshFrames = 0;
			// No new batch while list 1 holds 100 or more enemies.
			if (GameLogic.getListEnemy(1).size() < 100) {
				int allBirthSize = Data.allEnemyBirthPosData[level].length;
				// One roll per birth position. Entry 7 acts as a percent chance, since random is
				// 0–99, and chooses a random-floor effect instead of a direct spawn there.
				for (int i = 0; i < allBirthSize; i++) {
//					敌人种类判断
					int random = Util.getRandom(0, 99);
//					有步子的是随机
					if(random < Data.allLevelEnemyData[level][wave][7]) {
						// Rerolls until GameMap.isFloor accepts the cell.
						int x = Util.getRandom(3, 8);
						int y = Util.getRandom(5, 14);
						while(!GameMap.isFloor(x, y)) {
							x = Util.getRandom(3, 8);
							y = Util.getRandom(5, 14);
						}
						// x goes to getY and y to getX, so x is the row and y the column.
						GameLogic.getGameGround().addEffect(2,
								GameMap.getX(y),
								GameMap.getY(x));
					}
//				没有随机步子的直接刷新
					else {
						// Spawns an enemy at birth position i and moves it into list 1.
						GameLogic.moveElement(0, 1, GameLogic.getGameEnemy(Data.allEnemyBirthPosData[level][i][0],
								Data.allEnemyBirthPosData[level][i][1]));
					}

				}

			}
		}
	}

	/**
	 * 根据概率随机敌人种类
	 */
	public int getRandomEnemyType() {
		int random = MathTools.getRandom(0, 99);
		int rate1 = Data.allLevelEnemyData[level][wave][9];
		int rate2 = Data.allLevelEnemyData[level][wave][11];
		int rate3 = Data.allLevelEnemyData[level][wave][13];
		int rate4 = Data.allLevelEnemyData[level][wave][15];
		int rate5 = Data.allLevelEnemyData[level][wave][17];
		int rate6 = Data.allLevelEnemyData[level][wave][19];
		int rate7 = Data.allLevelEnemyData[level][wave][21];
		int rate8 = Data.allLevelEnemyData[level][wave][23];
		// Odd entries 9–23 are cumulative percentages and even entries 8–22 are types. With rates
		// 50, 30 and 20, rolls 0–49 give entry 8, rolls 50–79 give entry 10 and rolls 80–99 give
		// entry 12. Rolls beyond the total keep entry 8.
		int ret = Data.allLevelEnemyData[level][wave][8];
		if (random < rate1) {
			ret = Data.allLevelEnemyData[level][wave][8];
		} else if (random < rate1 + rate2) {
			ret = Data.allLevelEnemyData[level][wave][10];
		} else if (random < rate1 + rate2 + rate3) {
			ret = Data.allLevelEnemyData[level][wave][12];
		} else if (random < rate1 + rate2 + rate3 + rate4) {
			ret = Data.allLevelEnemyData[level][wave][14];
		} else if (random < rate1 + rate2 + rate3 + rate4 + rate5) {
			ret = Data.allLevelEnemyData[level][wave][16];
		} else if (random < rate1 + rate2 + rate3 + rate4 + rate5 + rate6) {
			ret = Data.allLevelEnemyData[level][wave][18];
		} else if (random < rate1 + rate2 + rate3 + rate4 + rate5 + rate6
				+ rate7) {
			ret = Data.allLevelEnemyData[level][wave][20];
		} else if (random < rate1 + rate2 + rate3 + rate4 + rate5 + rate6
				+ rate7 + rate8) {
			ret = Data.allLevelEnemyData[level][wave][22];
		}
		return ret;
	}

	public void setRun(boolean bRun) {
		m_bRun = bRun;
	}

	public void setRefreshEnemy(boolean b) {
		m_bRefreshEnemy = b;
	}

	public boolean isRun() {
		return m_bRun;
	}

	public int getLevel() {
		return level;
	}

	@Override
	public void run() {
	}

	/**
	 * 当前关卡最大波数
	 */
	public int getCurLevelMaxWave() {
		// Wave count equals the rows stored for this level.
		return Data.allLevelEnemyData[level].length;
	}

	/**
	 * 当前波次多少
	 */
	public int getCurLevelCurWave() {
		return wave;
	}

	/**
	 * 当前波总帧数
	 */
	public int getCurWaveMaxFrames() {
		// Out-of-range indices are only logged, and the lookup below still runs.
		if (level >= Data.allLevelEnemyData.length) {
			System.out.println("level越界");
		} else if (wave >= Data.allLevelEnemyData[level].length) {
			System.out.println("wave越界");
		}
		return Data.allLevelEnemyData[level][wave][0] * 20 / 1000;
	}

	/**
	 * 当前波当前帧
	 */
	public int getCurWaveCurFrames() {
		return curFrames;
	}

	/**
	 * 当前波最大时间
	 */
	public int getCurWaveMaxTime() {
		return Data.allLevelEnemyData[level][wave][0];
	}

	/**
	 * 当前波已经过时间
	 */
	public int getCurWaveCurTime() {
		// While paused, the last computed value is returned unchanged. Otherwise the value is the
		// app timer minus the level start and pauseTime.
		if (GameLogic.getInstance().isPause()) {
			return curWaveTime;
		} else {
			curWaveTime = (int) (MainActivity.getScrMgr().getAppTimer() - curGameTime - pauseTime);
			return curWaveTime;
		}
	}
	
	public void getPauseTime() {
	}

	@Override
	public void initAll() {
		curGameTime = MainActivity.getScrMgr().getAppTimer();
		pauseTime = 0;
		wave = 0;
		curFrames = 0;
		curRefreshFrames = 0;
		// Six small levels per big level, so big 1 and small 2 give index 8.
		level = Data.curBigLevel * 6 + Data.curSmallLevel;
		bigLevel = Data.curBigLevel;
		smallLevel = Data.curSmallLevel;
		Data.nowBigLevel = Data.curBigLevel;
		Data.nowSmallLevel = Data.curSmallLevel;
		Data.isWuXianWuDi = false;
	}

	@Override
	public void destroyAll() {
	}

	@Override
	public void resetAll() {
		// Unlike initAll, this leaves Data.nowBigLevel, nowSmallLevel and isWuXianWuDi untouched.
		curGameTime = MainActivity.getScrMgr().getAppTimer();
		pauseTime = 0;
		curRefreshFrames = 0;
		wave = 0;
		curFrames = 0;
		level = Data.curBigLevel * 6 + Data.curSmallLevel;
		bigLevel = Data.curBigLevel;
		smallLevel = Data.curSmallLevel;
	}

	@Override
	public void loadRes() {
	}

	@Override
	public void releaseRes() {
	}

	public void setBigLevel(int bigLevel) {
		this.bigLevel = bigLevel;
	}

	public void setSmallLevel(int smallLevel) {
		this.smallLevel = smallLevel;
	}

	public int getBigLevel() {
		return bigLevel;
	}
	
	public int getSmallLevel() {
		return smallLevel;
	}

}
