/*
 * A splash projectile fired at a fixed point, which it does not follow as anything moves. Its
 * update aims before it moves. When it gets within 30 units of the point on each axis, it damages
 * every enemy in Wave.enemies whose distance, truncated to an int, is under splashRadius.
 */
package Projectiles;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.AssetLoader;
import com.me.helpers.Wave;

import java.util.ArrayList;

public class Missile extends Projectile
{
	private int splashRadius;
	public Missile(float x, float y, float tx, float ty, int damage, int splashRadius)
	{
		super(x, y, tx, ty, damage);
		this.speed = 20;
		this.splashRadius = splashRadius;
	}
	
	public void display(SpriteBatch batcher, ShapeRenderer sr)
	{
		double dx = this.trackX - this.x;
		double dy = this.trackY - this.y;
		double angle = Math.toDegrees(Math.atan(dy / dx));

		if (dx < 0 && dy < 0)
			angle += 180;
		else if (dx < 0)
			angle = 180 - Math.abs(angle);
		
		// The height comes from the sprite's aspect ratio: 30 * 0.421384 = 12.64, which truncates
		// to 12, so the origin is (15, 6).
		float ratio = 0.421384f;
		int w = 30;
		int h = (int) (w * ratio);

		batcher.draw(AssetLoader.projectiles[0], this.x, this.y, 
				15, h / 2, w, h, 1, 1, (float)angle);
	}
	
	/**
	 * Leaving the track point unchanged is what keeps the missile aimed at the spot it was fired
	 * at.
	 */
	public void trackTarget()
	{
		//do nothing
	}
	
	public void update()
	{
		// Aims before moving, which is the reverse of the base update, so the step uses a
		// direction computed from the current position.
		this.track();
		this.x += this.xVel;
		this.y += this.yVel;
	}
	
	public boolean hit()
	{
		if (this.trackX - this.x < 30 && this.trackX - this.x > -30 &&
				this.trackY - this.y < 30 && this.trackY - this.y > -30)
		{
			// Finds every enemy in range first, then applies damage to each.
			ArrayList<BadGuy> inRange = new ArrayList<BadGuy>();
			for (int i = 0; i < Wave.enemies.size(); i++)
			{
				int dist = (int) Math.sqrt(Math.pow(Wave.enemies.get(i).getX() - this.x, 2) + 
						Math.pow(Wave.enemies.get(i).getY() - this.y, 2));
				if (dist < this.splashRadius)
					inRange.add(Wave.enemies.get(i));
			}
			for (int i = 0; i < inRange.size(); i++)
				inRange.get(i).applyDmg(this.damage);
			return true;
		}
		return false;
	}
}
