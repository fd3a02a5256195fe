package com.me.harness;

import Towers.Tower;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.me.gameworld.Game;
import com.me.gameworld.GameWorld;
import com.me.helpers.AssetLoader;
import com.me.stubs.StubGL20;
import com.me.stubs.StubGraphics;
import com.me.stubs.StubInput;
import com.me.td.ScreenO;
import com.me.td.TowerDefence;

import java.lang.reflect.Field;

/**
 * Starts the real chain, new TowerDefence(screen).create(), on the headless backend with the GL,
 * screen and input stand-ins, from empty preferences, and plays it through its input processor.
 */
public class GameHarness {
	public static boolean exited;
	public final TowerDefence td;
	public final StubInput input = new StubInput();

	static {
		// The headless app sets Gdx.app and Gdx.files. The exit override records a quit in exited
		// so tests can check it.
		new HeadlessApplication(new ApplicationAdapter() {}) {
			@Override
			public void exit() {
				exited = true;
			}
		};
		// These are set after the headless app is built, so they replace what the backend put
		// there.
		Gdx.gl = Gdx.gl20 = StubGL20.create();
		Gdx.graphics = new StubGraphics();
	}

	public GameHarness() {
		this(new ScreenO(), 0);
	}

	public GameHarness(ScreenO screen, float roll) {
		// Clearing every preference file the game writes makes each harness start as a first run.
		// maps4 and nodes4 hold the editor's map number 4.
		for (String name : new String[] {"SAVE", "xp", "numMaps", "maps4", "nodes4"}) {
			Gdx.app.getPreferences(name).clear();
			Gdx.app.getPreferences(name).flush();
		}
		if (AssetLoader.f != null) {
			// Each load makes new fonts whose 4096-pixel pages are native memory the game never frees.
			AssetLoader.f.dispose();
			AssetLoader.f2.dispose();
		}
		exited = false;
		// The default constructor passes a roll of 0.
		input.roll = roll;
		// Input is set before create() so the game's input processor is registered on this object.
		Gdx.input = input;
		td = new TowerDefence(screen);
		td.create();
	}

	public InputProcessor processor() {
		return input.getInputProcessor();
	}

	/** A tap or a drag, and the few frames a hand takes before the next. */
	public void tap(int x, int y) {
		processor().touchDown(x, y, 0, 0);
		processor().touchUp(x, y, 0, 0);
		frames(6);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		processor().touchDown(x1, y1, 0, 0);
		for (int i = 1; i <= 4; i++) {
			// Four evenly spaced drag events, the last landing on the end point. Integer division
			// rounds toward zero.
			processor().touchDragged(x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0);
		}
		processor().touchUp(x2, y2, 0, 0);
		frames(6);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			td.render();
		}
	}

	public GameWorld world() {
		return field(td.getScreen(), "world");
	}

	public Game game() {
		return field(world(), "g");
	}

	/** Menu → options → "Tap to Start" on map 1 at the given difficulty (0 to 2). */
	public Game start(int difficulty) {
		tap(960, 480);
		if (difficulty != 1) {
			// 200,690 picks difficulty 0 and 200,390 picks difficulty 2. Difficulty 1 is the
			// default.
			tap(200, difficulty < 1 ? 690 : 390);
		}
		tap(960, 540);
		return game();
	}

	/** The screen point of a grid tile, as the game draws it. */
	public int[] point(int x, int y) {
		return game().getMap().getXYFromTile(x, y, true);
	}

	/** The first free grass tile whose distance to the nearest path tile lies in the given range. */
	public int[] grass(int minDist, int maxDist) {
		int[][] tiles = game().getMap().getMap();
		// Only rows 2 to 31 and columns 1 to 10 are searched.
		for (int y = 2; y < 32; y++) {
			for (int x = 1; x < 11; x++) {
				double d = pathDist(tiles, x, y);
				// A maxDist of 9999 accepts any free grass tile.
				if (tiles[y][x] == 0 && !game().getMap().testForTower(x, y) && d >= minDist && d <= maxDist) {
					return new int[] {x, y};
				}
			}
		}
		throw new AssertionError("no grass tile");
	}

	private double pathDist(int[][] tiles, int x, int y) {
		double best = Double.MAX_VALUE;
		int[] a = point(x, y);
		for (int py = 0; py < tiles.length; py++) {
			for (int px = 0; px < tiles[py].length; px++) {
				// Tile values of 25 and up count as path.
				if (tiles[py][px] >= 25) {
					int[] b = point(px, py);
					// Distance is in screen pixels between drawn tile points, not in tiles.
					best = Math.min(best, Math.hypot(a[0] - b[0], a[1] - b[1]));
				}
			}
		}
		return best;
	}

	/** Places a tower on a grid tile the way a drop from the shop does. */
	public <T extends Tower> T place(T tower, int[] tile) {
		int[] at = point(tile[0], tile[1]);
		// The tower gets both its screen point and its grid cell before the map adds it.
		tower.setXY(at[0], at[1], tile[0], tile[1]);
		game().getMap().addTower(at[0], at[1], tower);
		return tower;
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
