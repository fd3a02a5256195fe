/*
 * Checks the camera's zoom clamp and its panning, alone and with fingers left over from other
 * gestures.
 */
package com.me.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.InputProcessor;
import com.me.harness.GameHarness;

import org.junit.Test;

public class CameraTest {

	@Test
	public void theWheelZoomsWithinItsClampAndDragsPanWithinTheMap() {
		GameHarness h = new GameHarness();
		h.start(1);
		Camera camera = GameHarness.field(h.world(), "camera");
		// At zoom 1 the whole map is in view, so a drag does not pan.
		h.drag(900, 500, 700, 400);
		assertEquals("at full view the map does not move", 0, camera.getPos().x, 0);
		for (int i = 0; i < 10; i++) {
			// Ten scroll steps in stop at the clamp of 0.35.
			h.processor().scrolled(0, -1);
		}
		h.frames(1);
		assertEquals(0.35f, camera.cam.zoom, 0.0001);
		h.drag(900, 500, 700, 500);
		// A pan moves the view by the drag times the zoom: 200 pixels at 0.35 is 70.
		assertEquals(200 * 0.35f, camera.getPos().x, 0.01);
		for (int i = 0; i < 10; i++) {
			h.drag(1000, 500, 700, 500);
		}
		// The pan stops at 960 minus 960 times 0.35, about 624.
		assertTrue("bounded to the map", camera.getPos().x <= 960 - 960 * 0.35f && camera.getPos().x > 500);
		for (int i = 0; i < 10; i++) {
			h.processor().scrolled(0, 1);
		}
		h.frames(1);
		assertEquals(1, camera.cam.zoom, 0.0001);
	}

	@Test
	public void fingersLeftOverByTheIdleResetOrAPinchStillPan() {
		GameHarness h = new GameHarness();
		h.start(1);
		Camera camera = GameHarness.field(h.world(), "camera");
		InputProcessor p = h.processor();
		for (int i = 0; i < 10; i++) {
			p.scrolled(0, -1);
		}
		// A finger held for 6 frames, then a second finger's tap, leave touches behind that a
		// later drag must not block.
		p.touchDown(900, 500, 0, 0);
		h.frames(6);
		p.touchDown(1100, 500, 1, 0);
		p.touchUp(1100, 500, 1, 0);
		p.touchUp(900, 500, 0, 0);
		h.drag(900, 500, 700, 500);
		assertEquals(200 * 0.35f, camera.getPos().x, 0.01);

		p.touchDown(900, 500, 0, 0);
		p.touchDown(1100, 500, 1, 0);
		// During the pinch, finger 0's 22 pixels do not pan; finger 1's later 200-pixel drag adds
		// 70, for 140.
		p.touchDragged(880, 500, 0);
		p.touchDragged(878, 500, 0);
		p.touchUp(878, 500, 0, 0);
		p.touchDragged(1100, 500, 1);
		p.touchDragged(900, 500, 1);
		p.touchUp(900, 500, 1, 0);
		h.frames(1);
		assertEquals(400 * 0.35f, camera.getPos().x, 0.01);
	}
}
