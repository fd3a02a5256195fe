/*
 * Runs the same game on Android, with an AndroidScreen bound to this activity so the game's
 * orientation calls reach it.
 */
package com.me.td;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new TowerDefence(new AndroidScreen(this)), new AndroidApplicationConfiguration());
	}
}
