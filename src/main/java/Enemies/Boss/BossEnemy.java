/*
 * Sets up a boss by overwriting the parent's stats after super runs, draws a sprite under a health
 * bar, and pays its bounty in kill instead of through worth.
 */
package Enemies.Boss;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.helpers.Wave;

public class BossEnemy extends BadGuy {
	
	private int worth2 = 1500;

	public BossEnemy(int[][] nodes, Game g) {
		super(nodes, g);
		maxHealth = 12000;
		speed = 1.0f;
		// Only waves whose number divides by 101, such as 101 or 202, switch the speed to the
		// parent's fast value.
		if (Wave.getNumWave() % 101 == 0)
			speed = fast;
		radius = 20.0f;
		regen = 4.0f;
		dmg = 10;
		worth = 0;
	}

	@Override
	public void display(SpriteBatch batcher, ShapeRenderer sr) {
		displayHealthBar(batcher, sr);
		batcher.draw(AssetLoader.rgb, x - radius, y - radius - 0, radius * 2, radius * 2);
	}
	
	@Override
	public void displayHealthBar(SpriteBatch batcher, ShapeRenderer sr) {
		batcher.end();
		sr.begin(ShapeRenderer.ShapeType.Filled);
		int w = 40, h = 5;
		sr.setColor(Color.RED);
		sr.rect(x - 20, y - radius - 10, w, h);
		sr.setColor(Color.GREEN);
		// The green part scales with health: 6000 of 12000 gives 40 * 0.5 = 20 pixels.
		int w2 = (int)(w * ((double)health / maxHealth));
		sr.rect(x - 20, y - radius - 10, w2, h);
		sr.end();
		batcher.begin();
	}
	
	@Override
	public BadGuy clone() {
		return new BossEnemy(n, g);
	}

	//allow for the correct enemy to be deleted from Wave
	@Override
	public void kill() {
		// The alive check pays worth2 only once, however often kill is called.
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
