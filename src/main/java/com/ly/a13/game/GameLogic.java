/*
 * Singleton hub for a running level. initAll rebuilds the two enemy lists (0 waiting, 1 on the
 * field) and fresh control, skill, UI and ground parts, all held statically. logic then passes
 * each frame to GameControl. Until initAll runs, gameControl is null, so logic and getGameEnemy
 * would throw.
 */
package com.ly.a13.game;

import java.util.ArrayList;

/**
 * Holds the parts of a level and its enemy lists: 0 waiting, 1 on the field.
 */
public class GameLogic {
	private static GameLogic instance;

	private static final ArrayList<ArrayList<GameEnemy>> listEnemy = new ArrayList<ArrayList<GameEnemy>>();
	private static GameControl gameControl;
	private static GameSkill gameSkill;
	private static GameUi gameUi;
	private static GameGround gameGround;

	private boolean pause;

	public static GameLogic getInstance() {
		if (instance == null)
			instance = new GameLogic();
		return instance;
	}

	public void initAll() {
		listEnemy.clear();
		listEnemy.add(new ArrayList<GameEnemy>());
		listEnemy.add(new ArrayList<GameEnemy>());
		gameSkill = new GameSkill();
		gameUi = new GameUi();
		gameGround = new GameGround();
		gameControl = new GameControl();
		gameControl.initAll();
		pause = false;
	}

	public void logic() {
		gameControl.logic();
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public boolean isPause() {
		return pause;
	}

	public static ArrayList<GameEnemy> getListEnemy(int index) {
		// Returns the live list, not a copy; any index other than 0 or 1 throws.
		return listEnemy.get(index);
	}

	/**
	 * GameEnemy does not override equals, so remove matches this exact object, and an enemy absent
	 * from 'from' is still added to 'to'.
	 */
	public static void moveElement(int from, int to, GameEnemy enemy) {
		listEnemy.get(from).remove(enemy);
		listEnemy.get(to).add(enemy);
	}

	/**
	 * A new enemy of a type drawn by the current wave's weights, waiting in list 0.
	 */
	public static GameEnemy getGameEnemy(int x, int y) {
		GameEnemy enemy = new GameEnemy(gameControl.getRandomEnemyType(), x, y);
		listEnemy.get(0).add(enemy);
		return enemy;
	}

	public static GameControl getGameControl() {
		return gameControl;
	}

	public static GameSkill getGameSkill() {
		return gameSkill;
	}

	public static GameUi getGameUi() {
		return gameUi;
	}

	public static GameGround getGameGround() {
		return gameGround;
	}
}
