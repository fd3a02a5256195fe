/*
 * Keeps Arrow's homing and single-target hit, but draws the shot as a small orange circle instead
 * of a sprite.
 */
package Projectiles;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class HighAttackSpeed extends Arrow
{
	public HighAttackSpeed(float x, float y, float tx, float ty, int damage, BadGuy target)
	{
		super(x, y, tx, ty, damage, target);
	}
	
	public void display(SpriteBatch batcher, ShapeRenderer sr)
	{
		// Ends the caller's batch so the shape renderer can draw, then restarts it before
		// returning.
		batcher.end();
		sr.begin(ShapeRenderer.ShapeType.Filled);
		sr.setColor(Color.ORANGE);
		sr.circle(this.x, this.y, 5);
		sr.end();
		batcher.begin();
	}
	
}
