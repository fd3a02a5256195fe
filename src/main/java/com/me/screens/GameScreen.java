package com.me.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.me.gameworld.GameRenderer;
import com.me.gameworld.GameWorld;
import com.me.helpers.AssetLoader;
import com.me.helpers.InputHandler;
import com.me.td.ScreenO;

/**
 * Loads the assets, then builds the world, its renderer and the input handler at the virtual
 * 1920x1080 size.
 */
public class GameScreen implements Screen {
	private GameWorld world;
	private GameRenderer renderer;
	private float runTime = 0;

	/**
	 * The renderer takes the size in the reverse order, 1080 then 1920. The world and the input
	 * handler take 1920 by 1080.
	 */
	public GameScreen(ScreenO screen, int flip) {
		// libGDX 1.9.12's generator gives each glyph the last page's index: the size-240 fonts need one page.
		FreeTypeFontGenerator.setMaxTextureSize(4096);
		// This runs after the texture limit is set, so the fonts it generates use that limit.
		AssetLoader.load();
		world = new GameWorld(1920, 1080);
		renderer = new GameRenderer(world, 1080, 1920, screen, flip);
		Gdx.input.setInputProcessor(new InputHandler(world, 1920, 1080));
	}

	@Override
	public void render(float delta) {
		// runTime is the total time since the screen began and goes to the renderer. delta drives
		// the world step.
		runTime += delta;
		world.update(delta);
		renderer.render(runTime);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
