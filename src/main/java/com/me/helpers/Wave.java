/*
 * Builds and runs a sequence of enemy waves from a table of counts read from data/Waves.txt,
 * keeping all state in static fields. init (or loopWaves) parses the table with load, fills one
 * prototype per column with loadEnemies, and expands each row into a queue of clones in
 * waveStorage. Once startWave sets the rate, each runWave call sorts the live enemies, spawns the
 * next queued clone when the frame timer allows, updates them, and advances when the queue is
 * spent and the field is empty. After the last row the table is reloaded with higher health
 * scaling.
 */
package com.me.helpers;

import Enemies.BadGuy;
import Enemies.Basic.BasicEnemy;
import Enemies.Basic.BasicFastEnemy;
import Enemies.Basic.BasicFastRegenEnemy;
import Enemies.Basic.BasicRegenEnemy;
import Enemies.Boss.BossEnemy;
import Enemies.Boss.EndGameBoss;
import Enemies.Boss.MegaBoss;
import Enemies.Boss.SuperBossEnemy;
import Enemies.Boss.UltraBoss;
import Enemies.Heavy.HeavyEnemy;
import Enemies.Heavy.HeavyFastEnemy;
import Enemies.Heavy.HeavyFastRegenEnemy;
import Enemies.Heavy.HeavyRegenEnemy;
import Enemies.Medium.MediumEnemy;
import Enemies.Medium.MediumFastEnemy;
import Enemies.Medium.MediumFastRegenEnemy;
import Enemies.Medium.MediumRegenEnemy;
import Enemies.Mega.MegaEnemy;
import Enemies.Mega.MegaFastEnemy;
import Enemies.Mega.MegaFastRegenEnemy;
import Enemies.Mega.MegaRegenEnemy;
import Enemies.Ultra.UltraEnemy;
import Enemies.Ultra.UltraFastEnemy;
import Enemies.Ultra.UltraFastRegenEnemy;
import Enemies.Ultra.UltraRegenEnemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;

import java.util.ArrayList;

public class Wave {
	private static Game game;
	/**
	 * Enemies currently on the field; init, loopWaves and setWaveNumBroken replace it with a new
	 * list.
	 */
	public static ArrayList<BadGuy> enemies = new ArrayList<BadGuy>();
	/**
	 * One queue per wave, indexed by waveNum; spawnEnemies clones entries again, so a queue is
	 * never consumed.
	 */
	private static ArrayList<BadGuy>[] waveStorage;
	/**
	 * Prototypes indexed by table column; loadEnemies fixes which enemy type each column means.
	 */
	public static BadGuy[] enemyStorage;
	private static int[][] waves;
	private static int gameWidth;
	private static int gameHeight;
	/**
	 * Index of the next enemy to spawn within waveStorage[waveNum].
	 */
	private static int currentEnemy;
	private static boolean waveStarted = false;
	private static boolean gameOver = false;
	private static int waveNum;
	/**
	 * Counts runWave calls since the last spawn attempt.
	 */
	private static int timer;
	private static int spawnRate;
	private static int maxRate = 120;
	private static int step = 4;
	/**
	 * Base spawn interval for the current wave, kept between 10 and maxRate; spawnEnemies divides
	 * it by each enemy's speed.
	 */
	private static int rate;
	/**
	 * Passed to loopWaves as scalingAmount, then grown by a truncated 10% after each loop.
	 */
	private static int waveScale=120;
	private static int healthScale = 1;
	private static int waveIncrement=1;

	/**
	 * Must run before runWave or the setters, because loadEnemies reads map nodes from g. Each
	 * queue lists enemies grouped by type in column order, so a row starting 3,0,2 queues three of
	 * type 0, then two of type 2.
	 */
	public static void init(Game g) {
		game = g;
		waves = Wave.load();
		enemyStorage = new BadGuy[waves[0].length];
		loadEnemies();

		waveStorage = new ArrayList[waves.length];
		for (int i = 0; i < waveStorage.length; i++) {
			waveStorage[i] = new ArrayList<BadGuy>();
		}
		for (int w = 0; w < waves.length; w++) {
			for (int e = 0; e < waves[w].length; e++) {
				for (int i = 0; i < waves[w][e]; i++) {
					waveStorage[w].add(enemyStorage[e].clone());
				}
			}
		}

		gameOver = false;
		enemies = new ArrayList<BadGuy>();
		waveStarted = false;
		currentEnemy = 0;
		waveNum = 0;
		timer = 0;
		waveScale = 120;
		healthScale = 1;

	}

	public static void loopWaves(int startingWave, int scalingAmount) {
		waves = Wave.load();
		enemyStorage = new BadGuy[waves[0].length];
		loadEnemies();

		// The new array ends with the reloaded waves, placed starting at waveNum + 1, so the next
		// wave after the current one is the first reloaded wave.
		waveStorage = new ArrayList[waveNum + waves.length + 1];
		for (int i = 0; i < waveStorage.length; i++) {
			waveStorage[i] = new ArrayList<BadGuy>();
		}
		for (int w = 0; w < waves.length; w++) {
			for (int e = 0; e < waves[w].length; e++) {
				for (int i = 0; i < waves[w][e]; i++) {
					waveStorage[waveNum + w + 1].add(enemyStorage[e].clone());

				}
			}
		}
		// Example: healthScale starts at 1 after init. A first loop with waveScale 120 gives 120;
		// waveScale then becomes 132, so a second loop gives 251.
		healthScale += scalingAmount - 1;
		gameOver = false;
		enemies = new ArrayList<BadGuy>();
		waveStarted = false;
		timer = 0;
		// checkWave passes 0, so waveNum stays on the last old index, whose slot is now empty. The
		// next checkWave with an empty field then moves on to waveNum + 1.
		waveNum += startingWave;
		currentEnemy = 0;

	}

	/**
	 * Writes 25 prototypes in a fixed order, so each table row needs at least 25 columns, and
	 * column k always means the k-th type here.
	 */
	public static void loadEnemies() {
		int e = 0;
		enemyStorage[e++] = new BasicEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new BasicFastEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new BasicRegenEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new BasicFastRegenEnemy(game.getMap().getNodes(),
				game);
		enemyStorage[e++] = new MediumEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new MediumFastEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new MediumRegenEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new MediumFastRegenEnemy(game.getMap().getNodes(),
				game);
		enemyStorage[e++] = new HeavyEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new HeavyFastEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new HeavyRegenEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new HeavyFastRegenEnemy(game.getMap().getNodes(),
				game);
		enemyStorage[e++] = new MegaEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new MegaFastEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new MegaRegenEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new MegaFastRegenEnemy(game.getMap().getNodes(),
				game);
		enemyStorage[e++] = new UltraEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new UltraFastEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new UltraRegenEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new UltraFastRegenEnemy(game.getMap().getNodes(),
				game);
		enemyStorage[e++] = new BossEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new SuperBossEnemy(game.getMap().getNodes(), game);
		enemyStorage[e++] = new MegaBoss(game.getMap().getNodes(), game);
		enemyStorage[e++] = new UltraBoss(game.getMap().getNodes(), game);
		enemyStorage[e++] = new EndGameBoss(game.getMap().getNodes(), game);
	}

	public static void setDimensions(int gw, int gh) {
		gameWidth = gw;
		gameHeight = gh;

	}

	public static void runWave() {
		if (!gameOver) {
			if (waveStarted) {
				// Sorting first means the newly spawned enemy is appended after the sorted ones,
				// and updateEnemies walks the rest in ascending distance order.
				sortEnemies(enemies, 0, enemies.size() - 1);
				spawnEnemies();
				updateEnemies();
				checkWave();
			}
		}
	}

	/**
	 * In-place quicksort by getDistTravlled, ascending, over e[low..high], using the middle
	 * element's distance as the pivot; elements equal to the pivot are swapped too.
	 */
	public static void sortEnemies(ArrayList<BadGuy> e, int low, int high) {
		if (e == null || e.size() == 0)
			return;
		if (low >= high)
			return;

		final int middle = low + (high - low) / 2;
		final float pivot = e.get(middle).getDistTravlled();

		int i = low, j = high;
		while (i < j) {
			while (e.get(i).getDistTravlled() < pivot) {
				i++;
			}
			while (e.get(j).getDistTravlled() > pivot) {
				j--;
			}
			if (i <= j) {
				final BadGuy temp = e.get(i);
				e.set(i, e.get(j));
				e.set(j, temp);
				i++;
				j--;
			}
		}
		sortEnemies(e, low, j);
		sortEnemies(e, i, high);
	}

	public static void remove(BadGuy bg) {
		// indexOf matches by equals, so this removes the first equal element; an enemy not in the
		// list is ignored.
		if (enemies.indexOf(bg) != -1) {
			enemies.remove(enemies.indexOf(bg));
		}
	}

	/**
	 * Both branches need the queue fully spawned and no live enemies. The first moves to the next
	 * wave and waits for startWave; the second runs on the last slot and reloads the table.
	 */
	public static void checkWave() {
		if (enemies.size() == 0
				&& currentEnemy == waveStorage[waveNum].size()
				&& waveNum < waveStorage.length - 1) {
			waveNum += waveIncrement;
			currentEnemy = 0;
			waveStarted = false;
		}
		
		if (enemies.size() == 0
				&& currentEnemy == waveStorage[waveNum].size()
				&& waveNum == waveStorage.length - 1) {
			loopWaves(0, waveScale);
			waveScale = (int)(waveScale*1.1);
		}
	}

	public static void spawnEnemies() {
		if (timer > spawnRate) {
			if (currentEnemy < waveStorage[waveNum].size()) {
				enemies.add(waveStorage[waveNum].get(currentEnemy).clone());
				enemies.get(enemies.size() - 1).scl(healthScale);
				enemies.get(enemies.size() - 1).spawn();
				// Example: rate 120 and an enemy whose getSpeed is 2 give spawnRate 60. The timer
				// ends that call at 1, so the next spawn comes 61 calls later; faster enemies
				// shorten the following gap.
				spawnRate = (int) (((double) rate / waveStorage[waveNum]
						.get(currentEnemy).getSpeed()));
				currentEnemy++;
			}
			// Reset even when the queue is spent, so the timer keeps cycling.
			timer = 0;
		}
		timer++;
	}

	public static void updateEnemies() {
		for (int e = 0; e < enemies.size(); e++) {
			enemies.get(e).update();
		}
	}

	public static void displayEnemies(SpriteBatch batcher, ShapeRenderer sr) {
		if (!gameOver) {
			for (int e = 0; e < enemies.size(); e++) {
				enemies.get(e).display(batcher, sr);
			}
		}
	}

	public static void touchDown(int x, int y, int pointer) {

	}

	/**
	 * rate carries over between calls, so this schedule assumes waves start in order. It resets to
	 * maxRate on waves 0, 20, 40 and so on, drops by step on every other wave down to 10, is
	 * forced to 10 on multiples of 100 and to maxRate on multiples of 101. For example, wave 25
	 * gets 120 − 5·4 = 100.
	 */
	public static void startWave() {
		waveStarted = true;

		if ((waveNum + 1) % 20 == 1) {
			rate = maxRate;
		} else {
			rate -= step;
			if (rate < 10) {
				rate = 10;
			}
		}
		// Logged before the 100 and 101 overrides, so it can differ from the final rate.
		Gdx.app.log("WAVE", "Rate: " + rate);
		if (waveNum % 100 == 0) {
			rate = 10;
		}
		if (waveNum % 101 == 0) {
			rate = maxRate;
		}
	}

	public static void setNodes(int[][] nodes) {
		for (int e = 0; e < enemies.size(); e++) {
			enemies.get(e).setNodes(nodes);
		}
	}

	public static void setSpawnRate(int sr) {
		spawnRate = sr;
	}

	public static int[][] load() {
		FileHandle file = Gdx.files.internal("data/Waves.txt");
		String text = file.readString();

		ArrayList<ArrayList<Integer>> mapList = new ArrayList<ArrayList<Integer>>();
		boolean eos = false;

		int p = 0;

		// The loop ends when substring reaches past the text and throws, which the outer catch
		// turns into eos. A last line without "L" is dropped.
		while (!eos) {
			// process line
			try {
				if (text.substring(p, p + 1).equals(null)) {
					eos = true;
				} else {
					ArrayList<Integer> line = new ArrayList<Integer>();
					boolean eol = false;
					while (!eol) {
						String test = text.substring(p, p + 1);
						if (test.equals("L") || test.equals("")) {
							p++;
							eol = true;
						} else {
							try {
								// Text that fails to parse, such as a "_" (loadTile returns "") or
								// a line break before a digit, is skipped one character at a time
								// by the empty catch.
								int x = Integer
										.parseInt(loadTile(text, p));

								// A value above 9 took two characters, so this extra step moves
								// past its second digit before the shared p++.
								if (x > 9) {
									p++;
								}
								line.add(x);
							} catch (Exception e) {

							}

							p++;
						}
					}
					mapList.add(line);
				}
			} catch (Exception e) {
				eos = true;
			}

		}
		// Width comes from the first row; with no complete line, get(0) throws, and every later
		// row must be at least that long.
		int[][] map = new int[mapList.size()][mapList.get(0).size()];
		for (int a = 0; a < mapList.size(); a++) {

			for (int b = 0; b < mapList.get(0).size(); b++) {

				map[a][b] = mapList.get(a).get(b);

			}
		}
		return map;
	}

	// reads characters from pos up to the next "_" or "L" separator
	public static String loadTile(String text, int pos) {
		// Returns "" when pos is already on a separator; running off the end throws
		// StringIndexOutOfBoundsException, which load catches.
		String test = text.substring(pos, pos + 1);
		String t = "";
		if (test.equals("_") || test.equals("L")) {

		} else {
			t += test;
			t += loadTile(text, pos + 1);
		}
		return t;
	}

	public static int getNumWave() {
		// waveNum is 0-based; this reports it 1-based.
		return waveNum + 1;
	}

	public static boolean isWaveRunning() {
		return waveStarted;
	}

	public static boolean gameOver() {

		return gameOver;
	}

	public static void setWaveNumBroken(int w) {
		rate = maxRate;
		// Replays startWave's schedule for waves 0..w. At each positive multiple of 101 it reloads
		// through loopWaves, unless w is a multiple of 100, so healthScale and waveScale grow as
		// if those loops had been played.
		for (int a = 0; a <= w; a++) {
			if ((a + 1) % 20 == 1) {
				rate = maxRate;
			} else {
				rate -= step;
				if (rate < 10) {
					rate = 10;
				}
			}
			if (a % 100 == 0) {
				rate = 10;
			}
			if (a % 101 == 0) {
				rate = maxRate;
			}
			Gdx.app.log("Wave", "Num: " + a);
			if ((a) % 101 == 0 && a > 0) {
				Gdx.app.log("Wave", "Test 1 : " + a);

				if (w % 100 != 0) {
					waveNum = a - 1;
					Gdx.app.log("Wave", "LOOP");
					Wave.loopWaves(0, Wave.waveScale);
					// The compound assignment truncates back to int: 120 becomes 132.
					Wave.waveScale *= 1.1;
				}
			}

		}
		waveNum = w;
		gameOver = false;
		enemies = new ArrayList<BadGuy>();
		waveStarted = false;
		currentEnemy = 0;

		timer = 0;
	}

	public static void setWaveNum(int w) {
		// Sets rate to its value just before wave w starts, so the next startWave decrement gives
		// the sequential value. For w = 25, 25 % 20 = 5 gives four steps, so rate is 104, and
		// startWave then makes it 100. Queues and healthScale are left as they are, and w ≤ 0
		// keeps the current rate.
		Wave.waveNum = w;
		if (w > 0) {
			// Shadows the static field; only the position within a 101-wave cycle matters here.
			int waveNum = w % 101;
			rate = maxRate;
			if (waveNum == 0) {
				rate = maxRate;
			} else if (waveNum == 100) {
				rate = 10;
			} else {

				int waveSetRM = waveNum % 20;
				rate = maxRate;
				for (int a = 1; a < waveSetRM; a++) {
					rate -= step;
					if (rate < 10) {
						rate = 10;
					}
				}
			}
		}
	}
}
