/*
 * Drives the menu screens by taps and checks where each tap leads, plus the click sounds.
 */
package com.me.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.me.gameworld.Game;
import com.me.harness.GameHarness;
import com.me.helpers.AssetLoader;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class MenuTest {

	@Test
	public void creditsOpenAndCloseAndTheCrossQuits() {
		GameHarness h = new GameHarness();
		// 50,1030 opens the credits, and the cross at 50,50 closes them before it can quit.
		h.tap(50, 1030);
		h.frames(1);
		h.tap(50, 50);
		assertFalse("the cross closes the credits first", GameHarness.exited);
		h.tap(50, 50);
		assertTrue(GameHarness.exited);
	}

	@Test
	public void beginOpensTheOptionsAndTheCornerGoesBack() {
		GameHarness h = new GameHarness();
		Game g = h.game();
		h.tap(960, 450);
		h.frames(1);
		// The corner tap at 100,100 goes back to the menu, where a centre tap starts no game and
		// money stays 0.
		h.tap(100, 100);
		h.tap(960, 540);
		assertEquals("back on the menu, the centre starts nothing", 0, g.getMoney());
		h.tap(960, 450);
		h.tap(960, 540);
		assertEquals(850, g.getMoney());
	}

	@Test
	public void theArrowsStepTheMapWithinTheMapCount() {
		GameHarness h = new GameHarness();
		h.tap(960, 450);
		for (int i = 0; i < 5; i++) {
			// Five steps up stop at map 3, the map count, and one step down gives 2.
			h.tap(1720, 390);
		}
		h.tap(1720, 690);
		h.tap(960, 540);
		assertEquals(2, h.game().getMapNum());
		h.game().leave();
		for (int i = 0; i < 3; i++) {
			// Three steps down from 2 stop at map 1.
			h.tap(1720, 690);
		}
		h.tap(960, 540);
		assertEquals(1, h.game().getMapNum());
	}

	@Test
	public void buttonsPlayTheirClicks() {
		GameHarness h = new GameHarness();
		int[] plays = new int[2];
		for (int i = 0; i < 2; i++) {
			final int s = i;
			// Each proxy counts its play calls and returns 0 for play's long result.
			AssetLoader.sounds[i] = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
					(proxy, method, args) -> {
						if (method.getName().equals("play")) {
							plays[s]++;
						}
						return method.getReturnType() == long.class ? 0L : null;
					});
		}
		h.tap(960, 450);
		h.tap(1720, 390);
		// Both taps play, each a different click once.
		assertEquals(1, plays[0]);
		assertEquals(1, plays[1]);
	}
}
