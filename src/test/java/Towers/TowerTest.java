/*
 * Plays real waves on map 1 to check that each tower does its job: attackers hurt enemies, glue
 * slows them, radio raises range and the store pays. It also covers the sniper's targeting, the
 * upgrade and sell panel, and prices.
 */
package Towers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Enemies.BadGuy;
import Enemies.Basic.BasicEnemy;

import com.me.gameworld.Game;
import com.me.harness.GameHarness;
import com.me.helpers.Wave;

import org.junit.Test;

public class TowerTest {

	/** Runs the next wave until an enemy is hurt or killed; false if the wave ends untouched. */
	private static boolean hurtsAnEnemy(GameHarness h) {
		Game g = h.game();
		int money = g.getMoney();
		// The tap at 1820,1000 starts the next wave, and the loop runs until it ends or 3000
		// frames pass.
		h.tap(1820, 1000);
		for (int i = 0; i < 3000 && Wave.isWaveRunning(); i++) {
			h.frames(1);
			for (BadGuy e : Wave.enemies) {
				// 120 is a wave 1 Basic enemy's full health, so anything lower means a tower hit
				// it.
				if (e.getHealth() < 120) {
					return true;
				}
			}
			// A rise in money catches an enemy that died before its health could be read.
			if (g.getMoney() > money) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void eachAttackingTowerHurtsTheEnemies() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		// With no tower on the map, the whole first wave must pass untouched.
		assertFalse("no tower, no harm", hurtsAnEnemy(h));
		Tower[] towers = {new ArrowTower(0, 0, g, 1), new MissileTower(0, 0, g, 1), new LightningTower(0, 0, g, 1),
				new HighAattackSpeedTower(0, 0, g, 1), new SniperTower(0, 0, g, 1)};
		for (Tower t : towers) {
			// 3000 frames let the last wave end before the next tower goes on grass within 100
			// pixels of the path.
			h.frames(3000);
			h.place(t, h.grass(0, 100));
			assertTrue(t.getType(), hurtsAnEnemy(h));
			// Removing the tower makes sure only the next tower is tested.
			g.getMap().removeTower(t.getGridX(), t.getGridY());
		}
	}

	@Test
	public void glueSlowsRadioRaisesRangeAndTheStorePays() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		int[] spot = h.grass(0, 100);
		Tower fire = h.place(new ArrowTower(0, 0, g, 1), spot);
		// Tile 0 is grass, so setting the tile two rows below gives the radio tower a place to
		// stand.
		g.getMap().setTileAt(0, spot[0], spot[1] + 2);
		h.place(new RadioTower(0, 0, g, 1), new int[] {spot[0], spot[1] + 2});
		// A radio tower in range multiplies range by 1.1: the Fire tower's 385 is 350 times 1.1.
		assertEquals(1.1f, fire.getRangeBuff(), 0.0001);
		assertEquals(385, fire.getRange());

		h.place(new SlowTower(0, 0, g, 1), h.grass(0, 100));
		h.tap(1820, 1000);
		boolean slowed = false;
		for (int i = 0; i < 3000 && !slowed; i++) {
			h.frames(1);
			for (BadGuy e : Wave.enemies) {
				// Any speed under 5 counts as slowed.
				slowed |= e.getSpeed() < 5;
			}
		}
		assertTrue(slowed);

		h.frames(3000);
		g.getMap().start();
		// The store stands anywhere, with no limit on its distance to the path; it pays only while
		// a wave runs, 2 money in the first 60 frames.
		h.place(new MoneyTower(0, 0, g, 1), h.grass(0, 9999));
		int money = g.getMoney();
		h.frames(60);
		assertEquals("no pay between waves", money, g.getMoney());
		h.tap(1820, 1000);
		h.frames(60);
		assertEquals(money + 2, g.getMoney());
	}

	@Test
	public void everyRadioTowerKeepsRaisingTheTowersNearIt() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		int[] spot = h.grass(0, 9999);
		for (int i = 0; i < 2; i++) {
			// Each radio sits 20 rows below the last, and the tile two rows under each is made
			// grass for an arrow tower.
			g.getMap().setTileAt(0, spot[0], spot[1] + 20 * i);
			g.getMap().setTileAt(0, spot[0], spot[1] + 20 * i + 2);
			h.place(new RadioTower(0, 0, g, 1), new int[] {spot[0], spot[1] + 20 * i});
		}
		Tower near = h.place(new ArrowTower(0, 0, g, 1), new int[] {spot[0], spot[1] + 2});
		Tower farther = h.place(new ArrowTower(0, 0, g, 1), new int[] {spot[0], spot[1] + 22});
		// The buffs are read 31 frames on, so each radio's buff must last past placement, not only
		// the last radio's.
		h.frames(31);
		assertEquals(1.1f, near.getRangeBuff(), 0.0001);
		assertEquals(1.1f, farther.getRangeBuff(), 0.0001);
	}

	@Test
	public void theSniperAimsAtTheHealthiestOrTheFurthest() {
		for (boolean byDist : new boolean[] {false, true}) {
			GameHarness h = new GameHarness();
			Game g = h.start(1);
			SniperTower sniper = h.place(new SniperTower(0, 0, g, 1), h.grass(0, 9999));
			sniper.setTracking(byDist);
			BadGuy ahead = new BasicEnemy(g.getMap().getNodes(), g);
			BadGuy behind = new BasicEnemy(g.getMap().getNodes(), g);
			ahead.spawn();
			behind.spawn();
			// After 50 updates, ahead is further along the path; the 50 damage then leaves it 70
			// health against behind's 120.
			for (int i = 0; i < 50; i++) {
				ahead.update();
			}
			ahead.applyDmg(50);
			Wave.enemies.add(behind);
			Wave.enemies.add(ahead);
			// Only the sniper updates, so neither enemy moves while it fires; health tracking
			// kills behind and distance tracking kills ahead.
			for (int i = 0; i < 100; i++) {
				sniper.update();
			}
			assertEquals(byDist, !ahead.isAlive());
			assertEquals(!byDist, !behind.isAlive());
		}
	}

	@Test
	public void thePanelUpgradesToTheMaximumSellsAndSwitchesTheSniper() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		int[] spot = h.grass(0, 9999);
		int[] at = h.point(spot[0], spot[1]);
		// A drag from the shop slot at 1820,80 buys a Fire tower, and a tap on it opens its panel.
		h.drag(1820, 80, at[0], at[1]);
		Tower fire = g.getMap().getTowerAt(spot[0], spot[1]);
		h.tap(at[0], at[1]);
		h.frames(1);
		g.addMoney(100000);
		int money = g.getMoney();
		// At difficulty 1 the first upgrade costs 375.
		h.tap(1587, 927);
		assertEquals(1, fire.getLevel());
		assertEquals(money - 375, g.getMoney());
		// Ten more taps stop at level 8, where canUpgrade is false and further taps do nothing.
		for (int i = 0; i < 10; i++) {
			h.tap(1587, 927);
			h.frames(1);
		}
		assertEquals(8, fire.getLevel());
		assertFalse(fire.canUpgrade());
		money = g.getMoney();
		// Selling pays sellPrice and clears the tile.
		h.tap(1587, 1030);
		assertEquals(money + fire.sellPrice(), g.getMoney());
		assertNull(g.getMap().getTowerAt(spot[0], spot[1]));

		SniperTower sniper = h.place(new SniperTower(0, 0, g, 1), spot);
		h.tap(at[0], at[1]);
		// On a sniper's panel, 1295,932 switches on tracking and 1295,1027 switches it off.
		h.tap(1295, 932);
		assertTrue(sniper.getTracking());
		h.tap(1295, 1027);
		assertFalse(sniper.getTracking());
	}

	@Test
	public void costsScaleWithDifficultyAndUpgradesRaiseTheSellPrice() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		int[] fire = new int[3];
		for (int d = 0; d < 3; d++) {
			fire[d] = new ArrowTower(0, 0, g, d).cost();
		}
		// 97 and 182 are 130 times 0.75 and times 1.4, with the fraction dropped.
		assertEquals(97, fire[0]);
		assertEquals(130, fire[1]);
		assertEquals(182, fire[2]);
		Tower hard = new ArrowTower(0, 0, g, 2);
		assertEquals(525, hard.upgradeCost());
		hard.upgrade();
		// 65 is half the difficulty 1 cost of 130, and 262 is half the 525 upgrade, rounded down.
		assertEquals(65 + 262, hard.sellPrice());
		for (Tower t : new Tower[] {new HighAattackSpeedTower(0, 0, g, 1), new RadioTower(0, 0, g, 1), new SniperTower(0, 0, g, 1)}) {
			assertEquals(t.getType() + " sells for half its cost", t.cost() / 2, t.sellPrice());
		}
		Tower store = new MoneyTower(0, 0, g, 1);
		assertEquals(1700, store.upgradeCost());
		// Five upgrades leave the store at level 3, its top level.
		for (int i = 0; i < 5; i++) {
			store.upgrade();
		}
		assertEquals(3, store.getLevel());
	}
}
