/*
 * Opens the game in a 1280x720 desktop window, handing it a plain ScreenO as the hook it calls to
 * turn the screen.
 */
package com.me.td;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("TowerDefence");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new TowerDefence(new ScreenO()), config);
	}
}
