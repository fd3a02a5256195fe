/*
 * A slowing splash shot fired at a fixed point. It does not follow anything and is drawn as a
 * small orange ellipse. When it gets within 30 units of the point on each axis, it calls slow on
 * every enemy in Wave.enemies within splashRadius. Its damage value is passed to slow as the
 * slowing amount and is never applied as damage.
 */
package Projectiles;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.Wave;

import java.util.ArrayList;

public class SlowBall extends Projectile
{
	private int splashRadius;
	
	public SlowBall(float x, float y, float tx, float ty, int damage, int splashRadius)
	{
		super(x, y, tx, ty, damage);
		this.speed = 20;
		this.splashRadius = splashRadius;
	}
	
	public void display(SpriteBatch batcher, ShapeRenderer sr)
	{
		// Ends the caller's batch so the shape renderer can draw, then restarts it so the caller's
		// batch is still active.
		batcher.end();
		sr.begin(ShapeRenderer.ShapeType.Filled);
		sr.setColor(Color.ORANGE);
		sr.ellipse(this.x, this.y, 10, 10);
		sr.end();
		batcher.begin();
	}

	public void trackTarget()
	{
		//do nothing
	}
	
	public void update()
	{
		// Re-aims from the current position first, then steps, so velocity always points at the
		// fixed target point.
		this.track();
		this.x += this.xVel;
		this.y += this.yVel;
	}
	
	public boolean hit()
	{
		if (this.trackX - this.x < 30 && this.trackX - this.x > -30 &&
				this.trackY - this.y < 30 && this.trackY - this.y > -30)
		{
			ArrayList<BadGuy> inRange = new ArrayList<BadGuy>();
			for (int i = 0; i < Wave.enemies.size(); i++)
			{
				int dist = (int) Math.sqrt(Math.pow(Wave.enemies.get(i).getX() - this.x, 2) + 
						Math.pow(Wave.enemies.get(i).getY() - this.y, 2));
				// Uses the int-truncated distance with a strict less-than. For example, with
				// radius 50 an enemy 50.9 away truncates to 50 and is not slowed.
				if (dist < this.splashRadius)
					inRange.add(Wave.enemies.get(i));
			}
			for (int i = 0; i < inRange.size(); i++)
				inRange.get(i).slow(this.damage);
			return true;
		}
		return false;
	}
}
