/*
 * Drives whole games through taps: the start at each difficulty, buying from the shop, a full
 * wave, the pause menu, and losing all health.
 */
package com.me.gameworld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.me.harness.GameHarness;
import com.me.helpers.Wave;
import com.me.objects.Map;

import org.junit.Test;

import Enemies.BadGuy;

public class GameTest {

	@Test
	public void tapToStartSetsUpMapMoneyHealthAndWave() {
		// Starting money for difficulties 0, 1 and 2.
		int[] money = {750, 850, 1000};
		for (int d = 0; d < 3; d++) {
			GameHarness h = new GameHarness();
			Game g = h.start(d);
			assertEquals(money[d], g.getMoney());
			assertEquals(d, g.getDifficulty());
			assertEquals(50, g.getHealth());
			assertEquals(1, Wave.getNumWave());
			assertFalse(Wave.isWaveRunning());
			// The game loads map 1, so its nodes match a fresh map 1's.
			assertArrayEquals(new Map(1920, 1080, 1).getNodes(), g.getMap().getNodes());
		}
	}

	@Test
	public void aShopTowerIsPaidForOnlyWhereItStands() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		int[] grass = h.grass(0, 9999);
		int[] at = h.point(grass[0], grass[1]);
		h.drag(1820, 80, at[0], at[1]);
		// At difficulty 1 a Fire tower costs 130, paid once the drop lands on free grass.
		assertEquals(850 - 130, g.getMoney());
		assertEquals("Fire", g.getMap().getTowerAt(grass[0], grass[1]).getType());

		// The drop on the same tower, on a path node and on the panel at 1800,500 all place
		// nothing and cost nothing.
		h.drag(1820, 80, at[0], at[1]);
		int[] node = g.getMap().getNodes()[1];
		int[] path = h.point(node[0], node[1]);
		h.drag(1820, 80, path[0], path[1]);
		h.drag(1820, 80, 1800, 500);
		assertEquals("a drop on a tower, the path or the panel is free", 850 - 130, g.getMoney());
		assertEquals(1, g.getMap().getTowers().size());

		// Sets the money to 100, below the 130 price.
		g.addMoney(100 - g.getMoney());
		int[] other = h.grass(0, 9999);
		int[] to = h.point(other[0], other[1]);
		h.drag(1820, 80, to[0], to[1]);
		assertEquals("too little money starts no drag", 100, g.getMoney());
		assertNull(g.getMap().getTowerAt(other[0], other[1]));
	}

	/** Map 1's path has vertical legs, which the enemies must turn at to reach its end. */
	@Test
	public void aWaveRunsDownThePathAndEscapesCostHealth() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		h.tap(1820, 1000);
		assertTrue(Wave.isWaveRunning());
		h.frames(3000);
		assertFalse(Wave.isWaveRunning());
		assertEquals(2, Wave.getNumWave());
		// Each of wave 1's four enemies costs 1 health on getting through.
		assertEquals("wave 1's four enemies got through", 50 - 4, g.getHealth());
		assertTrue(Wave.enemies.isEmpty());
	}

	@Test
	public void thePauseMenuFreezesResumesRestartsAndLeaves() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		h.tap(1820, 1000);
		h.frames(30);
		BadGuy first = Wave.enemies.get(0);
		// 60,60 pauses; 960,380 resumes.
		h.tap(60, 60);
		float x = first.getX();
		h.frames(10);
		assertEquals("paused", x, first.getX(), 0);
		h.tap(960, 380);
		h.frames(10);
		assertTrue("resumed", first.getX() > x);

		g.addMoney(-500);
		h.tap(60, 60);
		// 960,600 restarts, bringing back difficulty 1's 850 with no wave running.
		h.tap(960, 600);
		assertEquals("restarted", 850, g.getMoney());
		assertFalse(Wave.isWaveRunning());

		g.addMoney(-500);
		h.tap(60, 60);
		// 960,710 leaves to the options, and 960,540 starts a new game from there.
		h.tap(960, 710);
		h.tap(960, 540);
		assertEquals("left to the options, whose start begins anew", 850, g.getMoney());
	}

	@Test
	public void healthAtZeroEndsTheGameUntilRestart() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		h.tap(1820, 1000);
		h.frames(30);
		// Health drops to 0, and the enemies then stop moving.
		g.addHealth(-50);
		BadGuy first = Wave.enemies.get(0);
		float x = first.getX();
		h.frames(10);
		assertEquals("the game stands still", x, first.getX(), 0);
		h.tap(60, 60);
		// Restarting from the pause menu brings back 50 health, wave 1 and map 1's path.
		h.tap(960, 600);
		assertEquals(50, g.getHealth());
		assertEquals(1, Wave.getNumWave());
		assertNotNull(g.getMap().getNodes());
	}
}
