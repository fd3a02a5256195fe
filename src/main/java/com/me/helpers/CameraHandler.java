/*
 * Forwards each touch event, with its pointer, unchanged to the GameWorld given at construction.
 */
package com.me.helpers;

import com.me.gameworld.GameWorld;

public class CameraHandler {

	GameWorld world;

	public CameraHandler(int gW, int gH, GameWorld world) {
		this.world = world;
	}

	public void touchDown(int screenX, int screenY, int pointer) {
		world.touchDown(screenX, screenY, pointer);
	}

	public void touchUp(int screenX, int screenY, int pointer) {
		world.touchUp(screenX, screenY, pointer);
	}

	public void touchDragged(int screenX, int screenY, int pointer) {
		world.touchDragged(screenX, screenY, pointer);
	}

}
