/*
 * Saves a game at difficulty 2 with three towers in varied states, starts a new game over it, then
 * loads the save and checks that each value came back.
 */
package com.me.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Towers.ArrowTower;
import Towers.MoneyTower;
import Towers.SniperTower;
import Towers.Tower;

import com.badlogic.gdx.Gdx;
import com.me.gameworld.Game;
import com.me.harness.GameHarness;

import org.junit.Test;

public class SaveLoadTest {

	@Test
	public void saveThenLoadBringsBackTheGame() {
		GameHarness h = new GameHarness();
		Game g = h.start(2);
		ArrowTower fire = h.place(new ArrowTower(0, 0, g, 2), h.grass(0, 9999));
		// One upgrade, the store's earnings and the sniper's tracking give each tower state to
		// restore.
		fire.upgrade();
		MoneyTower store = h.place(new MoneyTower(0, 0, g, 2), h.grass(0, 9999));
		store.setEarned(7);
		SniperTower sniper = h.place(new SniperTower(0, 0, g, 2), h.grass(0, 9999));
		sniper.setTracking(true);
		h.tap(1820, 1000);
		// Wave 1 runs to its end, so the save is made between waves.
		h.frames(3000);
		int money = g.getMoney();
		int health = g.getHealth();
		int earned = store.getEarned();

		h.tap(60, 60);
		// Pause, then 960,490 saves and sets "saved" in the SAVE preferences.
		h.tap(960, 490);
		assertTrue(Gdx.app.getPreferences("SAVE").getBoolean("saved"));
		h.tap(960, 710);
		// Leaving and starting again begins a game with difficulty 2's 1000 money.
		h.tap(960, 540);
		assertEquals("a new game", 1000, g.getMoney());
		h.tap(60, 60);
		h.tap(960, 710);
		// Pause, leave, then 960,780 loads the save.
		h.tap(960, 780);

		assertEquals(money, g.getMoney());
		assertEquals(health, g.getHealth());
		assertEquals(2, g.getDifficulty());
		// Wave 2 is next, since wave 1 ended before the save.
		assertEquals(2, Wave.getNumWave());
		assertFalse(Wave.isWaveRunning());
		assertEquals(3, g.getMap().getTowers().size());
		// Towers are matched by grid tile and compared by type, level and cost.
		for (Tower t : new Tower[] {fire, store, sniper}) {
			Tower back = g.getMap().getTowerAt(t.getGridX(), t.getGridY());
			assertEquals(t.getIntType(), back.getIntType());
			assertEquals(t.getLevel(), back.getLevel());
			assertEquals(t.cost(), back.cost());
		}
		assertEquals(earned, ((MoneyTower) g.getMap().getTowerAt(store.getGridX(), store.getGridY())).getEarned());
		assertTrue(((SniperTower) g.getMap().getTowerAt(sniper.getGridX(), sniper.getGridY())).getTracking());
	}
}
