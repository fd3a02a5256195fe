/*
 * Checks how waves are read and paced, and how they repeat with stronger enemies once the stored
 * ones run out.
 */
package com.me.helpers;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.me.harness.GameHarness;

import org.junit.Test;

public class WaveTest {

	@Test
	public void everyStoredWaveIsReadWithTwoDigitCounts() {
		new GameHarness();
		// Waves.txt holds one wave per row, rows split by "L\n" and counts by "_"; there are 101
		// waves of 25 counts each.
		String[] lines = Gdx.files.internal("data/Waves.txt").readString().split("L\n");
		int[][] waves = Wave.load();
		assertEquals(101, waves.length);
		for (int w = 0; w < lines.length; w++) {
			String[] counts = lines[w].split("_");
			assertEquals(25, waves[w].length);
			for (int e = 0; e < counts.length; e++) {
				assertEquals(Integer.parseInt(counts[e]), waves[w][e]);
			}
		}
	}

	/** Frames between the first two spawns of the wave after w: the rate over the speed, plus one. */
	private static int spawnGap(GameHarness h, int w) {
		// A new game is started first, so each measurement begins from the same state.
		h.game().start(1, 1);
		Wave.setWaveNum(w);
		Wave.startWave();
		int frames = 0;
		// The first loop waits for the first spawn; the second counts the frames to the next.
		while (Wave.enemies.size() < 1) {
			h.frames(1);
		}
		while (Wave.enemies.size() < 2) {
			h.frames(1);
			frames++;
		}
		return frames;
	}

	@Test
	public void theSpawnRateStepsDownAndResetsEveryTwentyWaves() {
		GameHarness h = new GameHarness();
		h.start(1);
		// With rate 120 and speed 5 the gap is 120/5 + 1 = 25 frames; after w = 5 the rate is 100,
		// giving 21, and after 20 it is back to 25.
		assertEquals(120 / 5 + 1, spawnGap(h, 0));
		assertEquals((120 - 5 * 4) / 5 + 1, spawnGap(h, 5));
		assertEquals(120 / 5 + 1, spawnGap(h, 20));
	}

	@Test
	public void afterTheLastStoredWaveTheWavesLoopWithMoreHealth() {
		GameHarness h = new GameHarness();
		h.start(1);
		Wave.setWaveNum(100);
		Wave.startWave();
		while (Wave.enemies.isEmpty()) {
			h.frames(1);
		}
		// The killed enemy ends wave 101, the last stored one.
		Wave.enemies.get(0).kill();
		h.frames(1);
		// Up to two starts are tried, so an extra start that only ends a wave still reaches one
		// with enemies.
		for (int i = 0; i < 2 && Wave.enemies.isEmpty(); i++) {
			Wave.startWave();
			h.frames(30);
		}
		assertEquals(102, Wave.getNumWave());
		// Wave 102 repeats wave 1, with its Basic enemy's 120 health times 120.
		assertEquals("wave 1's Basic enemy, 120 times stronger", 120 * 120, Wave.enemies.get(0).getHealth(), 0);

		// Waves 202 and 303 end the first two repeats; clearing the list each frame ends them
		// quickly.
		for (int last : new int[] {201, 302}) {
			Wave.setWaveNum(last);
			Wave.startWave();
			for (int i = 0; i < 1000 && Wave.isWaveRunning(); i++) {
				Wave.enemies.clear();
				h.frames(1);
			}
		}
		for (int i = 0; i < 2 && Wave.enemies.isEmpty(); i++) {
			Wave.startWave();
			h.frames(30);
		}
		assertEquals("the third loop's first wave has its enemies", 304, Wave.getNumWave());
		// A new game at wave 1 brings back unscaled health.
		h.game().start(1, 1);
		Wave.startWave();
		h.frames(30);
		assertEquals("a new game's enemies are not scaled", 120, Wave.enemies.get(0).getHealth(), 0);
	}

	@Test
	public void theFirstRunCountsTheThreeBundledMaps() {
		new GameHarness();
		// The first run stores a map count of 3, one for each bundled map.
		assertEquals(3, Save.loadNumMaps());
		assertEquals(3, Gdx.app.getPreferences("numMaps").getInteger("num"));
	}
}
