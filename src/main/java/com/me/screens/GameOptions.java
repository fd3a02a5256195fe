/*
 * Runs the map and difficulty selection menu. It draws a preview of the selected map under an
 * overlay, along with the map number and difficulty. Map buttons on the right step mapNum between
 * 1 and numMaps, and difficulty buttons on the left step between 0 and 2. Tapping the centre text
 * starts a game through GameWorld, and Load appears and works only while the "SAVE" preferences
 * record a saved game. Until start() reads the count from Save, numMaps stays at 4.
 */
package com.me.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.GameWorld;
import com.me.helpers.AssetLoader;
import com.me.helpers.Save;
import com.me.objects.Btn;
import com.me.objects.Map;

public class GameOptions {

	/**
	 * One-based map number, passed to Map and to startGame.
	 */
	private int mapNum = 1;
	private int numMaps = 4;
	private String msg = "Tap to Start";
	private String msg2 = "Load";
	/**
	 * Index into difficultyNames and difficultyColors, so it must stay between 0 and 2.
	 */
	private int difficulty = 1;
	private String[] difficultyNames = {"Easy", "Medium", "Hard"};
	private Color[] difficultyColors = {Color.GREEN, Color.YELLOW, Color.RED};
	/**
	 * Refreshed on every display call from the "saved" preference; touchDown uses the last value.
	 */
	private boolean loaded = false;
	
	private GameWorld gw;
	
	private Map map;
	private MenuScreen ms;
	private int gW, gH;
	
	private Btn up, down, upD, downD, start, load;
	
	public GameOptions(MenuScreen ms, int gW, int gH, GameWorld gw) {
		this.gw = gw;
		map = new Map(gW, gH, mapNum);
		this.ms = ms;
		this.gW = gW;
		this.gH = gH;
		int w = 200;
		// 200-unit square buttons, one 50 units above and one 50 units below the vertical centre.
		up = new Btn(gW - w - 100, (gH / 2) - w - 50, w, w);
		down = new Btn(gW - w - 100, (gH / 2) + 50, w, w);
		upD = new Btn(100, (gH / 2) - w - 50, w, w);
		downD = new Btn(100, (gH / 2) + 50, w, w);
		w = MenuScreen.getHitBox(msg, 0.75f)[0];
		int h = MenuScreen.getHitBox(msg, 0.75f)[1];
		start = new Btn((gW / 2) - (w / 2), (gH / 2) - (h / 2), w, h);
		w = MenuScreen.getHitBox(msg2, 0.75f)[0] + 100;
		int h2 = MenuScreen.getHitBox(msg2, 0.75f)[1];
		// Sits under the start text, with 100 added to its width and 50 to its height beyond the
		// text hit box.
		load = new Btn((gW / 2) - (w / 2), (gH / 2) + (h / 2) + 50 + (h2 / 2) - 25, w, h2 + 50);
	}
	
	public void start() {
		numMaps = Save.loadNumMaps();
		Gdx.app.log("GameOptions", numMaps + "");
	}
	
	public void display(SpriteBatch batcher, ShapeRenderer sr) {
		map.display(batcher, sr);

		batcher.draw(AssetLoader.g, 0, 0, gW, gH);
		AssetLoader.displayWords(batcher, msg, (gW / 2), (gH / 2), gW, true, 0.65f, Color.WHITE);

		try {
			// Any failure to read the preference is treated as no save.
			loaded = Gdx.app.getPreferences("SAVE").getBoolean("saved");
		}catch(Exception e) {
			loaded = false;
		}
		
		if(loaded) {
			int msgX = (gW / 2) - (MenuScreen.getHitBox(msg2, 0.65f)[0] / 2);
			int msgY = (gH / 2) + (MenuScreen.getHitBox(msg, 0.75f)[1] / 2) + 50;
			AssetLoader.displayWords(batcher, msg2, msgX, msgY + (MenuScreen.getHitBox(msg2, 0.75f)[1] / 2), gW, false, 0.65f, Color.WHITE);
		}

		// The map number is centred over the right-hand buttons.
		AssetLoader.displayWords1(batcher, mapNum + "", up.getX() + 100, gH / 2, 200, true, 0.6f, Color.WHITE);
		
		batcher.draw(AssetLoader.upDown[1], up.getX(), up.getY(), 200, 200);
		batcher.draw(AssetLoader.upDown[0], down.getX(), down.getY(), 200, 200);
		
		batcher.draw(AssetLoader.upDown[1], upD.getX(), upD.getY(), 200, 200);
		batcher.draw(AssetLoader.upDown[0], downD.getX(), downD.getY(), 200, 200);
		AssetLoader.displayWords1(batcher, difficultyNames[difficulty], 200, gH / 2, gW, true, 0.3f, difficultyColors[difficulty]);
	}
	
	public void setMap(int newM) {
		mapNum = newM;
		map.setMap(mapNum);
	}

	public void touchDown(int x, int y, int pointer) {
		// The top-left 200x200 corner regenerates the menu and returns to screen 0; it is checked
		// before every button.
		if(x < 200 && y < 200) {
			ms.generate();
			ms.setScreen(0);
		}
		else if(up.hit(x, y, pointer)) {
			// The change is made only inside the valid range, so presses at either end do nothing
			// and play no sound.
			if(mapNum < numMaps) {
				AssetLoader.playSound(1);
				mapNum++;
				setMap(mapNum);
			}
		}
		else if(down.hit(x, y, pointer)) {
			if(mapNum > 1) {
				AssetLoader.playSound(1);
				mapNum--;
				setMap(mapNum);
			}
		}
		else if(start.hit(x, y, pointer)) {
			AssetLoader.playSound(0);
			gw.startGame(mapNum, difficulty);
		}
		else if(load.hit(x, y, pointer)) {
			if(loaded) {
				AssetLoader.playSound(0);
				gw.loadGame();
			}
		}
		else if(upD.hit(x, y, pointer)) {
			if(difficulty < 2) {
				difficulty++;
			}
		}
		else if(downD.hit(x, y, pointer)) {
			if(difficulty > 0) {
				difficulty--;
			}
		}
	}

	public void touchDragged(int x, int y, int pointer) {
		
	}

	public void touchUp(int x, int y, int pointer) {
		
	}
}
