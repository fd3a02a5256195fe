/*
 * Base class for moving shots. A subclass sets speed and damage and supplies drawing, hit testing
 * and how the track point is refreshed. Each update moves by the current velocity, then re-aims at
 * the track point, then lets trackTarget refresh that point for the next frame.
 */
package Projectiles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public abstract class Projectile
{
	protected float x, y, xVel, yVel, trackX, trackY;
	/**
	 * speed defaults to 30; subclasses overwrite it in their constructors.
	 */
	protected int damage, speed;
	public Projectile(float x, float y, float tx, float ty, int damage)
	{
		this.x = x;
		this.y = y;
		this.trackX = tx;
		this.trackY = ty;
		this.damage = damage;
		this.speed = 30;
		this.xVel = 0;
		this.yVel = 0;
	}
	
	public void update()
	{
		this.x += xVel;
		this.y += yVel;
		this.track();
		this.trackTarget();
	}
	
	public void track()
	{
		float dist = (float)Math.sqrt(Math.pow(this.trackX - this.x, 2) + 
				Math.pow(this.trackY - this.y, 2));
		// Scales the unit vector toward the track point by speed. For example, a point 30 right
		// and 40 up gives dist 50, so with speed 20 the velocity is (12, 16).
		this.xVel = (this.trackX - this.x) / dist * this.speed;
		this.yVel = (this.trackY - this.y) / dist * this.speed;
	}
	
	public void setVel(float x, float y)
	{
		this.xVel = x;
		this.yVel = y;
	}
	
	public int getDmg()
	{
		return this.damage;
	}
	
	public abstract void display(SpriteBatch batcher, ShapeRenderer sr);
	public abstract boolean hit();
	public abstract void trackTarget();
}
