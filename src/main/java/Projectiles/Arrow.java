/*
 * A homing projectile that re-aims at its enemy's current position on every update. It hits when
 * it gets within 30 units of that point on both axes, and then damages only that enemy.
 */
package Projectiles;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.AssetLoader;

public class Arrow extends Projectile
{
	protected BadGuy target;
	public Arrow(float x, float y, float tx, float ty, int damage, BadGuy target)
	{
		super(x, y, tx, ty, damage);
		this.speed = 20;
		this.target = target;
	}
	
	public void trackTarget()
	{
		this.trackX = this.target.getX();
		this.trackY = this.target.getY();
	}
	
	public void display(SpriteBatch batcher, ShapeRenderer sr)
	{
		double dx = this.target.getX() - this.x;
		double dy = this.target.getY() - this.y;
		// Takes the angle from atan and fixes the quadrant when dx is negative. For example,
		// dx=-10 and dy=-10 gives 45+180=225, and dx=-10 and dy=10 gives 180-45=135.
		double angle = Math.toDegrees(Math.atan(dy / dx));
		if (dx < 0 && dy < 0)
			angle += 180;
		else if (dx < 0)
			angle = 180 - Math.abs(angle);
		int w = 36, h = 18;
		// Origin (18, 9) is the centre of the 36x18 sprite, so it turns about its middle.
		batcher.draw(AssetLoader.projectiles[2], this.x, this.y, 
				18, 9, w, h, 1, 1, (int)angle);

	}
	
	public boolean hit()
	{
		boolean hitLanded = false;
		// A square test: both axis offsets must be strictly under 30.
		if (this.trackX - this.x < 30 && this.trackX - this.x > -30 &&
				this.trackY - this.y < 30 && this.trackY - this.y > -30)
		{
			this.target.applyDmg(this.damage);
			hitLanded = true;
		}
		return hitLanded;
	}
}
