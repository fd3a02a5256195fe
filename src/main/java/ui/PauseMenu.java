/*
 * Draws a centered white panel half the screen's size with four label rows and handles taps on
 * them. createBtns builds the hit boxes from the same label metrics and 75 px start as display, so
 * taps line up with the text; subclasses replace labels and call createBtns again. The Save label
 * is red during a wave, green once saved and black otherwise. pause clears the saved flag, and
 * GameUI calls it each time the menu opens.
 */
package ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.helpers.Save;
import com.me.helpers.Wave;
import com.me.objects.Btn;

public class PauseMenu {
	private int waveScale = 120;
	protected Btn slot[] = new Btn[4];
	protected String[] labels = { "Resume", "Save", "Restart", "Leave" };
	protected boolean saved = false;
	protected int gW;
	protected int gH;
	private GameUI gui;
	protected Game g;
	private int w;
	private int h;
	private int x;
	private int y;

	public PauseMenu(GameUI gui, Game g, int gW, int gH) {
		this.gW = gW;
		this.gH = gH;
		this.gui = gui;
		this.g = g;
		w = gW / 2;
		h = gH / 2;
		x = gW / 2 - w / 2;
		y = gH / 2 - h / 2;
		createBtns();
	}

	/**
	 * Each button is 200 px wider and 20 px taller than its label, padded 100 px at the sides and
	 * 10 px above. A 160 px label gives a box at gW/2-180 that is 360 px wide.
	 */
	protected void createBtns() {
		int shiftY = 75;
		for (int i = 0; i < 4; i++) {
			int labelWidth = AssetLoader.getHitBox1(labels[i], 0.4f)[0];
			int labelHeight = AssetLoader.getHitBox1(labels[i], 0.4f)[1];
			slot[i] = new Btn(gW / 2 - labelWidth / 2 - 100, y + shiftY - 10,
					labelWidth+200, labelHeight+20);
			// Rows advance by each label's height plus 40 px, matching display.
			shiftY += AssetLoader.getHitBox1(labels[i], 0.4f)[1] + 40;
		}
	}

	public void display(SpriteBatch batcher, ShapeRenderer sr) {
		batcher.end();
		sr.begin(ShapeRenderer.ShapeType.Filled);
		sr.setColor(Color.WHITE);
		sr.rect(x, y, w, h);
		sr.end();
		batcher.begin();
		int shiftY = 75;
		for (int i = 0; i < 4; i++) {
			int shiftX = AssetLoader.getHitBox1(labels[i], 0.4f)[0];
			if (i != 1) {
				AssetLoader.displayWords1(batcher, labels[i], gW / 2 - shiftX
						/ 2, y + shiftY, w, false, 0.4f, Color.BLACK);
			} else {
				if (Wave.isWaveRunning() == false) {
					if (saved == true) {
						AssetLoader.displayWords1(batcher, labels[i], gW / 2
								- shiftX / 2, y + shiftY, w, false, 0.4f,
								Color.GREEN);
					} else {
						AssetLoader.displayWords1(batcher, labels[i], gW / 2
								- shiftX / 2, y + shiftY, w, false, 0.4f,
								Color.BLACK);
					}
				} else {
					AssetLoader.displayWords1(batcher, labels[i], gW / 2
							- shiftX / 2, y + shiftY, w, false, 0.4f, Color.RED);
				}
			}
			shiftY += AssetLoader.getHitBox1(labels[i], 0.4f)[1] + 40;
			// A one-pixel divider is drawn 20 px above the next row, inset 150 px from each side
			// of the panel.
			batcher.draw(AssetLoader.g, x + 150, y+shiftY - 20,
					w - 300, 1);
		}
	}

	/**
	 * Strict comparisons exclude the box's edges.
	 */
	public boolean hit(int x, int y, int x2, int y2, int w, int h) {
		return (x > x2 && x < x2 + w && y > y2 && y < y2 + h);
	}

	public void touchUp(int x, int y, int button) {
		int hit = 0;
		boolean hitBtn = false;
		for (int i = 0; i < 4; i++) {
			// If boxes overlap, the last matching slot wins.
			if (slot[i].hit(x, y, button)) {
				hit = i;
				hitBtn = true;
			}
		}
		if (hitBtn == true) {
			AssetLoader.playSound(1);
			switch (hit) {
			case 0:// Resume
				gui.setPaused(false);
				Wave.gameOver();
				break;
			case 1:// Save
				// Save.saveGame runs on both branches; only the green label depends on no wave
				// running.
				if (Wave.isWaveRunning() == false){
					saved = true;
				}
				Save.saveGame(g);
				break;
			case 2://restart game
				g.start(g.getMapNum(),g.getDifficulty());
				break;
			case 3://Leave
				g.leave();
				break;
			}
		}
	}

	public void pause() {
		saved = false;
	}
}
