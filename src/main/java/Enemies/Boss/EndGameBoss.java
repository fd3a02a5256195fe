/*
 * Sets up the final boss with far more health, no regeneration and a lower speed, drawing a
 * spinning sprite under a health bar and paying worth2 once when killed.
 */
package Enemies.Boss;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.helpers.Wave;

public class EndGameBoss extends BadGuy {
	
	private float r = 0;
	private int worth2 = 60000;

	public EndGameBoss(int[][] nodes, Game g) {
		super(nodes, g);
		maxHealth = 1600000;
		speed = 0.7f;
		radius = 20.0f;
		regen = 000;
		dmg = 25;
		worth = 0;
	}

	@Override
	public void display(SpriteBatch batcher, ShapeRenderer sr) {
		displayHealthBar(batcher, sr);
		// Angle r rises one degree per display call and wraps to 0 on reaching 360.
		if ((r += 1f) >= 360)
			r = 0;
		// Origin (radius, radius) is the sprite's centre, so the 40-pixel square turns in place.
		batcher.draw(AssetLoader.rgb, x - radius, y - radius - 0, radius, radius, radius * 2, radius * 2, 1, 1, r);
	}
	
	@Override
	public void displayHealthBar(SpriteBatch batcher, ShapeRenderer sr) {
		// The sprite batch is ended while shapes draw and begun again after, since libGDX allows
		// only one of them active at a time.
		batcher.end();
		sr.begin(ShapeRenderer.ShapeType.Filled);
		int w = 40, h = 5;
		sr.setColor(Color.RED);
		sr.rect(x - 20, y - radius - 10, w, h);
		sr.setColor(Color.GREEN);
		int w2 = (int)(w * ((double)health / maxHealth));
		sr.rect(x - 20, y - radius - 10, w2, h);
		sr.end();
		batcher.begin();
	}
	
	@Override
	public BadGuy clone() {
		return new EndGameBoss(n, g);
	}

	//allow for the correct enemy to be deleted from Wave
	@Override
	public void kill() {
		if (alive) {
			g.addMoney(worth2);
			alive = false;
			try {
				Wave.remove(this);
			} catch (Exception e) {
				
			}
		}
	}
}
