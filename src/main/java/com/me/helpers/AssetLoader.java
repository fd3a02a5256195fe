/*
 * Loads every font, sound and image once into static fields, so drawing code can read them without
 * holding an instance. load() has to run before any of the draw, sound or measuring helpers, since
 * they use f, f2 and sounds directly. Each image region is flipped vertically, matching fonts
 * generated with flip set, so everything draws right side up under a y-down camera. The text
 * helpers set colour and scale on the shared font before drawing or measuring, and those settings
 * stay in place for the next caller.
 */
package com.me.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.Align;

public class AssetLoader {

	public static Texture texture;
	public static TextureRegion gPanel, rgb, rightArrow, dist, export;
	public static TextureRegion g, exit, strength, range, undo;
	public static TextureRegion info, bot, side, pause, home, startWave;
	/**
	 * Tile images: slot 0 comes from data/0.png, slots 1 to 24 and 36 from Details, and slots 25
	 * to 35 from Paths.
	 */
	public static TextureRegion[] t = new TextureRegion[37];
	/**
	 * Row i is read from the folder "Tower" + (i + 1), so row 0 holds Tower1/0.png to
	 * Tower1/8.png.
	 */
	public static TextureRegion[][] tower = new TextureRegion[6][9];
	public static TextureRegion[] moneyTower = new TextureRegion[4];
	public static TextureRegion[] upDown = new TextureRegion[4];
	public static TextureRegion[] yBtn = new TextureRegion[2];
	public static TextureRegion[] bBtn = new TextureRegion[2];
	public static BitmapFont f, f2;
	public static TextureRegion[] icons = new TextureRegion[9];
	/**
	 * Entry [i][j] is read from "Enemy Sprites/i/j.png", which gives five folders of four frames
	 * each.
	 */
	public static TextureRegion[][] enemies = new TextureRegion[5][4];
	public static TextureRegion[] radioTower = new TextureRegion[4];
	public static TextureRegion[] projectiles = new TextureRegion[4];
	public static FreeTypeFontGenerator.FreeTypeFontParameter parameter;
	public static FreeTypeFontGenerator.FreeTypeFontParameter parameter2;

	public static Sound[] sounds = new Sound[2];

	public static void load() {

		// Glyphs are rasterised at 240 px and the scale is set to 0.1, so default text is about 24
		// px tall. Scales up to 1.0 still draw from the large bitmap rather than enlarging a small
		// one.
		parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.flip = true;
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("data/3.ttf"));
		parameter.size = 240;
		f = generator.generateFont(parameter);
		// The generated BitmapFont keeps its own glyph textures, so the generator can be released
		// straight after generateFont.
		generator.dispose();
		f.setColor(1, 1, 1, 1);
		f.getData().setScale(0.1f);

		parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter2.flip = true;
		FreeTypeFontGenerator generator2 = new FreeTypeFontGenerator(
				Gdx.files.internal("data/1.ttf"));
		parameter2.size = 240;
		f2 = generator2.generateFont(parameter);
		generator2.dispose();
		f2.setColor(1, 1, 1, 1);
		f2.getData().setScale(0.1f);

		Gdx.app.log("AssetLoader", "Loading");
		// Index 0 and index 1 are the only valid arguments to playSound.
		sounds[0] = Gdx.audio.newSound(Gdx.files.internal("Sounds/Click.ogg"));
		sounds[1] = Gdx.audio.newSound(Gdx.files.internal("Sounds/Click1.ogg"));

		// flip(false, true) mirrors the region vertically, to suit a y-down camera; every region
		// below gets the same treatment.
		g = new TextureRegion(new Texture(
				Gdx.files.internal("data/g.png")));
		g.flip(false, true);

		exit = new TextureRegion(new Texture(
				Gdx.files.internal("data/cross.png")));
		exit.flip(false, true);

		pause = new TextureRegion(new Texture(
				Gdx.files.internal("data/pause.png")));
		pause.flip(false, true);

		export = new TextureRegion(new Texture(
				Gdx.files.internal("data/export.png")));
		export.flip(false, true);

		undo = new TextureRegion(new Texture(Gdx.files.internal("data/undo.png")));
		undo.flip(false, true);

		rightArrow = new TextureRegion(new Texture(
				Gdx.files.internal("data/right.png")));
		rightArrow.flip(false, true);

		home = new TextureRegion(new Texture(Gdx.files.internal("data/home.png")));
		home.flip(false, true);

		info = new TextureRegion(new Texture(Gdx.files.internal("data/info.png")));
		info.flip(false, true);

		bot = new TextureRegion(new Texture(Gdx.files.internal("data/bot.png")));
		bot.flip(false, true);

		side = new TextureRegion(new Texture(Gdx.files.internal("data/side.png")));
		side.flip(false, true);

		range = new TextureRegion(new Texture(
				Gdx.files.internal("data/range.png")));
		range.flip(false, true);

		strength = new TextureRegion(new Texture(
				Gdx.files.internal("data/arm.png")));
		strength.flip(false, true);

		dist = new TextureRegion(new Texture(Gdx.files.internal("data/dist.png")));
		dist.flip(false, true);

		rgb = new TextureRegion(new Texture(Gdx.files.internal("data/rgb.png")));
		rgb.flip(false, true);

		startWave = new TextureRegion(new Texture(
				Gdx.files.internal("data/start.png")));
		startWave.flip(false, true);

		gPanel = new TextureRegion(new Texture(
				Gdx.files.internal("data/grey_panel.png")));
		gPanel.flip(false, true);

		// The file index matches the array index, so each array's length decides how many numbered
		// files must exist in that folder.
		for (int i = 0; i < yBtn.length; i++) {
			yBtn[i] = new TextureRegion(new Texture(
					Gdx.files.internal("data/yBtn" + i + ".png")));
			yBtn[i].flip(false, true);
		}

		for (int i = 0; i < bBtn.length; i++) {
			bBtn[i] = new TextureRegion(new Texture(
					Gdx.files.internal("data/bBtn" + i + ".png")));
			bBtn[i].flip(false, true);
		}

		for (int i = 0; i < icons.length; i++) {
			icons[i] = new TextureRegion(new Texture(
					Gdx.files.internal("TowerImg/" + i + ".png")));
			icons[i].flip(false, true);
		}

		for (int i = 0; i < moneyTower.length; i++) {
			moneyTower[i] = new TextureRegion(new Texture(
					Gdx.files.internal("TowerMoney/" + i + ".png")));
			moneyTower[i].flip(false, true);
		}

		for (int i = 0; i < enemies.length; i++) {
			for (int j = 0; j < enemies[i].length; j++) {
				enemies[i][j] = new TextureRegion(new Texture(
						Gdx.files.internal("Enemy Sprites/" + i + "/" + j
								+ ".png")));
				enemies[i][j].flip(false, true);
			}
		}

		t[0] = new TextureRegion(new Texture(
				Gdx.files.internal("data/0.png")));
		t[0].flip(false, true);
		for (int i = 1; i < 25; i++) {
			t[i] = new TextureRegion(new Texture(
					Gdx.files.internal("Details/" + i + ".png")));
			t[i].flip(false, true);
		}
		// Slot 36 is filled separately because slots 25 to 35 come from the Paths folder instead
		// of Details.
		t[36] = new TextureRegion(new Texture(
				Gdx.files.internal("Details/" + 36 + ".png")));
		t[36].flip(false, true);

		for (int i = 25; i < 36; i++) {
			t[i] = new TextureRegion(new Texture(
					Gdx.files.internal("Paths/" + i + ".png")));
			t[i].flip(false, true);
		}

		for (int i = 0; i < projectiles.length; i++) {
			projectiles[i] = new TextureRegion(new Texture(
					Gdx.files.internal("ammo/" + i + ".png")));
			projectiles[i].flip(false, true);
		}

		for (int i = 0; i < radioTower.length; i++) {
			radioTower[i] = new TextureRegion(new Texture(
					Gdx.files.internal("radioTower/" + i + ".png")));
			radioTower[i].flip(false, true);
		}

		for (int i = 0; i < tower.length; i++) {
			for (int j = 0; j < tower[i].length; j++) {
				tower[i][j] = new TextureRegion(new Texture(
						Gdx.files.internal("Tower" + (i + 1) + "/" + j
								+ ".png")));
				tower[i][j].flip(false, true);
			}
		}

		for (int i = 0; i < upDown.length; i++) {
			upDown[i] = new TextureRegion(new Texture(
					Gdx.files.internal("data/ud" + i + ".png")));
			upDown[i].flip(false, true);
		}

	}

	public static void dispose() {

	}

	/**
	 * When center is true, the text is measured with the scale just set and shifted by half its
	 * width and height, so (x, y) marks its centre. For example, a measured width of 100 at x =
	 * 500 starts drawing at 450. Otherwise (x, y) is the top-left corner. Text wraps at width w in
	 * both cases.
	 */
	public static void displayWords(SpriteBatch batcher, String s, int x, int y,
			int w, boolean center, float size, Color c) {
		f.setColor(c);
		f.getData().setScale(size);
		if (center) {
			GlyphLayout layout = new GlyphLayout(f, s);
			f.draw(batcher, s, x - layout.width / 2, y
					- layout.height / 2, w, Align.left, true);
		} else
			f.draw(batcher, s, x, y, w, Align.left, true);

	}

	/**
	 * Works the same way as displayWords but uses the second font, f2.
	 */
	public static void displayWords1(SpriteBatch batcher, String s, int x,
			int y, int w, boolean center, float size, Color c) {
		f2.setColor(c);
		f2.getData().setScale(size);
		if (center) {
			GlyphLayout layout = new GlyphLayout(f2, s);
			f2.draw(batcher, s,
					x - layout.width / 2, y
							- layout.height / 2, w, Align.left, true);
		} else
			f2.draw(batcher, s, x, y, w, Align.left, true);

	}

	/**
	 * s indexes sounds, so it must be 0 or 1; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void playSound(int s) {
		sounds[s].play();
	}

	/**
	 * Returns {width, height} of s in f2 at the given scale, cut down to ints (87.6 becomes 87).
	 * f2 keeps that scale afterwards.
	 */
	public static int[] getHitBox1(String s, float size) {
		f2.getData().setScale(size);
		GlyphLayout layout = new GlyphLayout(f2, s);
		int[] box = { (int) layout.width,
				(int) layout.height };
		return box;
	}

}
