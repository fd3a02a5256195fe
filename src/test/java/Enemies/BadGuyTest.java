/*
 * Checks, on map 1 at difficulty 1, how much damage a hit takes, what a kill pays, and what an
 * enemy that gets through costs.
 */
package Enemies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Enemies.Basic.BasicEnemy;
import Enemies.Boss.BossEnemy;

import com.me.gameworld.Game;
import com.me.harness.GameHarness;
import com.me.helpers.Save;
import com.me.helpers.Wave;

import org.junit.Test;

public class BadGuyTest {

	@Test
	public void damageIsCappedAtTheHealthLeftAndAKillPaysByWaveTier() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		BadGuy e = new BasicEnemy(g.getMap().getNodes(), g);
		e.spawn();
		// A Basic enemy starts at 120 health, so 50 damage lands in full and leaves 70.
		assertEquals(50, e.applyDmg(50));
		assertEquals(70, e.getHealth(), 0);
		int money = g.getMoney();
		// This hit is capped at the 70 left, so it returns 70, kills the enemy, and pays 5 money
		// and 1 XP.
		assertEquals(70, e.applyDmg(100));
		assertFalse(e.isAlive());
		assertEquals(money + 5, g.getMoney());
		assertEquals(1, Save.loadXP());
		e.kill();
		assertEquals("paid once", money + 5, g.getMoney());

		// Wave number 18 puts the game in the tier from wave 19, where the same kill pays 20
		// instead of 5.
		Wave.setWaveNum(18);
		e.spawn();
		e.kill();
		assertEquals("from wave 19 a kill pays four times", money + 5 + 20, g.getMoney());
		BadGuy boss = new BossEnemy(g.getMap().getNodes(), g);
		boss.spawn();
		boss.kill();
		assertEquals(money + 25 + 1500, g.getMoney());
	}

	@Test
	public void anEnemyThatGetsThroughCostsHealthAndLeavesTheWave() {
		GameHarness h = new GameHarness();
		Game g = h.start(1);
		BadGuy e = new BossEnemy(g.getMap().getNodes(), g);
		e.spawn();
		// The enemy goes into the wave list so the test can check that getting through removes it;
		// the loop bound only stops a walk that never ends.
		Wave.enemies.add(e);
		for (int i = 0; i < 10000 && e.isAlive(); i++) {
			e.update();
		}
		assertFalse(e.isAlive());
		// A boss that gets through costs 10 of the 50 starting health.
		assertEquals(50 - 10, g.getHealth());
		assertEquals(0, Wave.enemies.size());
	}
}
