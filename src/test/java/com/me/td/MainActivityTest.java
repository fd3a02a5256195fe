/*
 * Runs the real activity under Robolectric and checks that it starts TowerDefence and turns the
 * screen when asked.
 */
package com.me.td;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.me.stubs.ShadowAndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The graphics shadow and the instrumented backend let the Android game start outside a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {

	@Test
	public void startsTowerDefenceAndFollowsTheOrientationCalls() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Starting at no tilt, the game asks for reverse landscape.
		assertEquals(SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
		assertSame(activity, Gdx.app);
		assertTrue(activity.getApplicationListener() instanceof TowerDefence);

		AndroidScreen screen = new AndroidScreen(activity);
		// setScreen(1) asks for landscape and setScreen(-1) for reverse landscape.
		screen.setScreen(1);
		assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		screen.setScreen(-1);
		assertEquals(SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals("Android", screen.getOS());
	}
}
