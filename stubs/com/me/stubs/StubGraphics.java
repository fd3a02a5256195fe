package com.me.stubs;

import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;

/**
 * Stand-in for the device's screen: the headless graphics, reporting a 1920x1080 display.
 */
public class StubGraphics extends MockGraphics {
	/**
	 * MockGraphics itself reports 0 for both sizes.
	 */
	@Override
	public int getWidth() {
		return 1920;
	}

	@Override
	public int getHeight() {
		return 1080;
	}
}
