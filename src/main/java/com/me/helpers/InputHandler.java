/*
 * Acts as the libGDX input processor: it rescales touch positions from the window's pixel size to
 * a fixed 1920×1080 space and passes them through a CameraHandler to the GameWorld. Scroll input
 * goes straight to the world, and key and mouse-move events are ignored. Every handler returns
 * false, so libGDX treats each event as unhandled and a later processor in a multiplexer would
 * still receive it.
 */
package com.me.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.me.gameworld.GameWorld;

public class InputHandler implements InputProcessor {

	private GameWorld myWorld;
	private CameraHandler ch;

	public InputHandler(GameWorld world, int gW, int gH) {
		myWorld = world;
		ch = new CameraHandler(gW, gH, myWorld);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Scales by 1920 over the window width and 1080 over the height, so a touch at (480, 270)
		// in a 960×540 window becomes (960, 540). The int cast drops any fraction.
		int newX = (int) (screenX * (1920.0 / Gdx.graphics
		        .getWidth()));
		int newY = (int) (screenY * (1080.0 / Gdx.graphics
		        .getHeight()));
		ch.touchDown(newX, newY, pointer);
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		int newX = (int) (screenX * (1920.0 / Gdx.graphics
		        .getWidth()));
		int newY = (int) (screenY * (1080.0 / Gdx.graphics
		        .getHeight()));
		ch.touchUp(newX, newY, pointer);
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		int newX = (int) (screenX * (1920.0 / Gdx.graphics
		        .getWidth()));
		int newY = (int) (screenY * (1080.0 / Gdx.graphics
		        .getHeight()));
		ch.touchDragged(newX, newY, pointer);
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		// Only the vertical amount is forwarded, and the cast truncates it, so a scroll of 0.5
		// reaches the world as 0.
		myWorld.scrolled((int) amountY);
		return false;
	}

}
