package com.me.stubs;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's OpenGL ES check: Robolectric has no EGL, so the device is taken to
 * offer GL ES 2.0.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	/**
	 * Always true, unlike libGDX, which queries EGL.
	 */
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
