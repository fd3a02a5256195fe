/*
 * Checks that the tilt read at each frame picks which way the landscape screen faces.
 */
package com.me.td;

import static org.junit.Assert.assertEquals;

import com.me.harness.GameHarness;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrientationTest {

	@Test
	public void theRollPicksAndFlipsTheLandscape() {
		List<Integer> calls = new ArrayList<Integer>();
		ScreenO screen = new ScreenO() {
			@Override
			public void setScreen(int direction) {
				calls.add(direction);
			}
		};
		// A start tilted at -20 turns the screen with 1.
		GameHarness h = new GameHarness(screen, -20);
		h.frames(2);
		// 10 lies within 15 degrees of level, so nothing turns.
		h.input.roll = 10;
		h.frames(2);
		assertEquals("within 15 degrees nothing turns", Arrays.asList(1), calls);
		// Past 15 degrees either way, 20 gives -1 and -20 gives 1.
		h.input.roll = 20;
		h.frames(2);
		h.input.roll = -20;
		h.frames(2);
		assertEquals(Arrays.asList(1, -1, 1), calls);

		calls.clear();
		// A new game held level starts with -1.
		new GameHarness(screen, 0);
		assertEquals(Arrays.asList(-1), calls);
	}
}
