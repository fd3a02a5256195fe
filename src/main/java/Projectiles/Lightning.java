/*
 * A chain-lightning bolt that follows its target and draws a stretched beam from the point where
 * it started. Once hit sees the target in reach, it damages the target and looks through
 * Wave.enemies for the nearest enemy in range that has not been struck yet. It then asks the
 * owning LightningTower to chain a new bolt there, with less damage and a shorter range, and
 * passes along the shared list of enemies already struck. display counts down a short lifetime and
 * then asks the tower to remove the bolt.
 */
package Projectiles;

import Enemies.BadGuy;

import Towers.LightningTower;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.AssetLoader;
import com.me.helpers.Wave;

import java.util.ArrayList;

public class Lightning extends Projectile
{
	/**
	 * Enemies already struck in this chain; hit adds its target before passing the list on, so
	 * later links skip them.
	 */
	ArrayList<BadGuy> restricted;
	private float initX, initY;
	private BadGuy target;
	private float splashRange;
	private LightningTower lightningTower;
	private boolean display, hit;
	private int timer;
	public Lightning(float x, float y, int damage, float splashRange, BadGuy target, LightningTower lightningTower)
	{
		super(x, y, target.getX(), target.getY(), damage);
		restricted = new ArrayList<BadGuy>();
		this.speed = 40;
		this.initX = x;
		this.initY = y;
		this.target = target;
		this.splashRange = splashRange;
		this.lightningTower = lightningTower;
		this.display = true;
		this.hit = false;
		this.timer = 10;
	}
	
	/**
	 * Snaps the bolt onto the target instead of moving by velocity; trackX and trackY change only
	 * when trackTarget is called.
	 */
	public void update()
	{
		this.x = this.target.getX();
		this.y = this.target.getY();
	}
	
	public void setRestricted(ArrayList<BadGuy> restricted)
	{
		this.restricted = restricted;
	}
	
	public boolean hit()
	{
		int[] nearest = new int[2];
		nearest[0] = -1;
		if (this.trackX - this.x < 30 && this.trackX - this.x > -30 &&
				this.trackY - this.y < 30 && this.trackY - this.y > -30)
		{
			// Searches the enemies after the target's index, then the ones before it. If the
			// target is not in the list, indexOf gives -1, so the first loop covers every enemy
			// and the second is skipped.
			int i = Wave.enemies.indexOf(this.target) + 1;
			for (; i < Wave.enemies.size(); i++)
			{
				int d = (int) Math.sqrt(Math.pow(Wave.enemies.get(i).getX() - this.x, 2) + 
						Math.pow(Wave.enemies.get(i).getY() -  this.y, 2));
				if (d < this.splashRange && this.restricted.indexOf(Wave.enemies.get(i)) == -1)
					if (d < nearest[1] || nearest[1] == 0)
					{
						nearest[0] = i;
						nearest[1] = d;
					}
			}
			
			i = Wave.enemies.indexOf(this.target) - 1;
			for (; i >= 0; i--)
			{
				int d = (int) Math.sqrt(Math.pow(Wave.enemies.get(i).getX() - this.x, 2) + 
						Math.pow(Wave.enemies.get(i).getY() -  this.y, 2));
				if (d < this.splashRange && this.restricted.indexOf(Wave.enemies.get(i)) == -1)
					if (d < nearest[1] || nearest[1] == 0)
					{
						nearest[0] = i;
						nearest[1] = d;
					}
			}
			this.restricted.add(this.target);
			
			if (nearest[0] != -1)
			{
				// Each link does 80% of the previous damage and has its range cut by the jump
				// distance. For example, damage 100 with range 200, jumping to an enemy 60 away,
				// gives the next link 80 damage and range 140.
				this.lightningTower.chain(this.x, this.y, (int) (this.damage * 0.8), 
						Wave.enemies.get(nearest[0]), this.splashRange - nearest[1], this.restricted);
			}
			this.target.applyDmg(this.damage);
			this.hit = true;
			return true;
		}
		return false;
	}
	
	public void trackTarget()
	{
		this.trackX = this.target.getX();
		this.trackY = this.target.getY();
	}
	
	public void display(SpriteBatch batcher, ShapeRenderer sr)
	{
		// Lifetime is 10 display calls, counted here; at zero the tower is asked to drop this
		// bolt, but it is still drawn this frame.
		this.timer--;
		if (timer <= 0)
		{
			this.display = false;
			this.lightningTower.remove(this);
		}
		float dx = this.target.getX() - this.initX;
		float dy = this.target.getY() - this.initY;
		int dist = (int) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
		double angle = Math.toDegrees(Math.atan(dy / dx));
		if (dx < 0 && dy < 0)
			angle += 180;
		else if (dx < 0)
			angle = 180 - Math.abs(angle);
		int w = dist, h = 25;
		// Origin (0, 0) with width equal to the distance stretches the sprite from the start point
		// to the target's current position and rotates it about that start.
		batcher.draw(AssetLoader.projectiles[1], this.initX, this.initY, 
				0, 0, w, h, 1, 1, (float)angle);
	}
	
	public boolean display()
	{
		return this.display;
	}
	
	public boolean isHit()
	{
		return this.hit;
	}
}
