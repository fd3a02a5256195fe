/*
 * A fast homing bullet with speed 50. Each update moves it toward the target's latest position.
 * When it gets within 30 units on each axis, it damages its single target.
 */
package Projectiles;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.AssetLoader;

public class FiftyCal extends Projectile
{
	protected BadGuy target;
	public FiftyCal(float x, float y, float tx, float ty, int damage, BadGuy target)
	{
		super(x, y, tx, ty, damage);
		this.speed = 50;
		this.target = target;
	}
	
	public boolean hit()
	{
		boolean hitLanded = false;
		// The hit box is a square, not a circle: each axis offset must be strictly between -30 and
		// 30.
		if (this.trackX - this.x < 30 && this.trackX - this.x > -30 &&
				this.trackY - this.y < 30 && this.trackY - this.y > -30)
		{
			this.target.applyDmg(this.damage);
			hitLanded = true;
		}
		return hitLanded;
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
		// When dx is negative, the atan result is moved into the left half-plane. For example,
		// dx=-5 and dy=5 gives 135 degrees.
		double angle = Math.toDegrees(Math.atan(dy / dx));
		if (dx < 0 && dy < 0)
			angle += 180;
		else if (dx < 0)
			angle = 180 - Math.abs(angle);
		int w = 30, h = 6;
		// Origin (15, 3) is the centre of the 30x6 sprite.
		batcher.draw(AssetLoader.projectiles[3], this.x, this.y, 
				15, 3, w, h, 1, 1, (int)angle);

	}
}
