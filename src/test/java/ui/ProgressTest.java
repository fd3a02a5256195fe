/*
 * Tests player progression through a GameHarness: kills pay money and XP that Save keeps, and UI
 * level thresholds decide which shop towers unlock. XP saved before h.td.create() is what the next
 * game reads, so each test saves first and then recreates.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Enemies.BadGuy;
import Towers.Tower;

import com.me.gameworld.Game;
import com.me.harness.GameHarness;
import com.me.helpers.Save;
import com.me.helpers.Wave;

import org.junit.Test;

import java.util.ArrayList;

public class ProgressTest {

	@Test
	public void aKillPaysAndItsXpIsKeptForTheNextGame() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		h.tap(1820, 1000);
		h.frames(20);
		BadGuy first = Wave.enemies.get(0);
		int money = g.getMoney();
		first.kill();
		// A kill pays 5 money, stores 1 XP and removes the enemy from the wave.
		assertEquals(money + 5, g.getMoney());
		assertEquals(1, Save.loadXP());
		assertTrue(Wave.enemies.isEmpty());

		Save.saveXP(g.getUI().getLevelXP(6) + 1);
		h.td.create();
		assertEquals("the next game starts at the saved level", 6, h.game().getUI().checkLevel(Save.loadXP()));
	}

	@Test
	public void levelsUnlockTheShopsTowersInOrder() {
		String[] unlocked = {"Lightning", "Glue", "Radio", "Store", "Rapid", "Sniper"};
		for (int level : new int[] {3, 6}) {
			GameHarness h = new GameHarness();
			Save.saveXP(h.game().getUI().getLevelXP(level) + 1);
			h.td.create();
			Game g = h.start(1);
			g.addMoney(10000);
			h.drag(1730, 850, 1730, 50);
			h.drag(1730, 850, 1730, 50);
			int[] spot = h.grass(0, 9999);
			int[] at = h.point(spot[0], spot[1]);
			int tiles = 2 + level;
			// Simplifies to 20 - 205 + 565 = 380 for any tile count, e.g. 5 tiles gives 840 - 460
			// = 380.
			int y = 20 + 205 * (tiles - 1) - (205 * tiles - (205 * 3 - 50));
			h.drag(1820, y + 60, at[0], at[1]);
			// Level 3 expects unlocked[2], Radio; level 6 expects Sniper.
			assertEquals(unlocked[level - 1], g.getMap().getTowerAt(spot[0], spot[1]).getType());
		}
	}

	@Test
	public void aTowerUnlockedMidGameCostsTheGamesDifficulty() {
		GameHarness h = new GameHarness();
		Save.saveXP(h.game().getUI().getLevelXP(2));
		h.td.create();
		Game g = h.start(0);
		g.getUI().addXP(1);
		ArrayList<Tower> shop = GameHarness.field(g.getUI(), "towerList");
		assertEquals("Glue", shop.get(3).getType());
		// 150 times 0.75 is 112.5, and 112 is expected.
		assertEquals("three quarters of 150 on Easy", 112, shop.get(3).cost());
	}

	@Test
	public void levelThresholdsAreStrict() {
		GameHarness h = new GameHarness();
		GameUI ui = h.game().getUI();
		assertEquals(0, ui.getLevelXP(0));
		assertEquals("a new player is level 1", 1, ui.checkLevel(0));
		// XP exactly at level 3's threshold still reads level 2, and one more XP reaches 3.
		assertEquals(2, ui.checkLevel(ui.getLevelXP(3)));
		assertEquals(3, ui.checkLevel(ui.getLevelXP(3) + 1));
		assertTrue(ui.getLevelXP(4) > ui.getLevelXP(3));
	}
}
