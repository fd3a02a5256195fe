/*
 * Area tower whose attack goes through chain rather than fireProjectile. findTarget picks an enemy
 * in range and adds a Lightning bolt that holds a reference back to this tower. update keeps each
 * bolt updating and testing hit() until it has hit, then keeps it while display() returns true, so
 * finished bolts stay listed while they are drawn. Stats come from level through setStats, which
 * upgrade and setLevel call.
 */
package Towers;

import Enemies.BadGuy;

import Projectiles.Lightning;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.helpers.Wave;

import java.util.ArrayList;

public class LightningTower extends Tower {
	private float splashRange;
	private int damage = (int) (2.7*((level+1)*15))+25;
	/**
	 * Own image field shadowing Tower's; the constructor sets super.image to the same row 2.
	 */
	private int image = 2;
	private int hDif;
	public LightningTower(float x, float y, Game game, int diff) {
		super(x, y, game, diff);
		super.image = 2;
		setStats();
		attackCooldown = attackSpeed;
		type = "Lightning";
		cost = 420;
		sellPrice = cost/2;
		hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
	}
	@Override 
	public void setStats() {
		hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
		// Level 2: damage 4*57+75 = 303, attackSpeed (int)(74.8) = 74, range 165, splashRange 325.
		damage = level * level*57 + 75;
		attackSpeed = (int) (75 - level*0.1);
		range = level*20+125;
		splashRange = level*50+225;
		
	}
	@Override
	public void display(SpriteBatch batcher, ShapeRenderer sr) {
		batcher.draw(AssetLoader.tower[image][level], x - AssetLoader.tower[image][level].getRegionWidth()/2, y - 53 - hDif );
	}
	@Override 
	public void update() {
		
		if (attackCooldown <= attackSpeed)
			attackCooldown++;
		
		if (attackCooldown > attackSpeed) {
			findTarget();
			attackCooldown = 0;
		}
		for (int i = 0; i < projectiles.size(); i++) {
			// The cast relies on the list holding only Lightning bolts, which is all chain adds.
			if (!((Lightning) projectiles.get(i)).isHit()) {
				projectiles.get(i).update();
				projectiles.get(i).hit();
			}
			else {
				if (!((Lightning) projectiles.get(i)).display())
					projectiles.remove(i--);
			}
			
		}
	}
	@Override
	public TextureRegion getImage() {
		return AssetLoader.tower[image][level];
	}
	@Override 
	public Tower clone() {
		return new LightningTower(x,y,game, difficulty);
	}

	@Override
	public void upgrade() {
		if(canUpgrade()) {
			sellPrice += upgradeCost()*.5;
			level++;
			setStats();
		}
	}
	@Override
	public void findTarget() {
			ArrayList<BadGuy> enemiesInRange = new ArrayList<BadGuy>();

			for (int i = 0; i < Wave.enemies.size(); i++) {
				if (inRange(Wave.enemies.get(i)))
					enemiesInRange.add(Wave.enemies.get(i));
			}

			if (enemiesInRange.size() != 0) {
				// Mode 0 takes the last in-range enemy in Wave.enemies order; other modes leave
				// target as it was, so the inRange check below still applies.
				if (towerMode == 0) 
					target = enemiesInRange.get(enemiesInRange.size() -1);

			}
			else 
				target = null;
			if (target != null) {
				// The bolt starts from the tower's own position, with the hDif offset applied
				// inside chain.
				if (inRange(target))
					chain(x, y, damage, target, splashRange);
			}
	}
	public void remove(Lightning l) {
		// indexOf gives -1 when l is absent, and remove(-1) throws IndexOutOfBoundsException.
		projectiles.remove(projectiles.indexOf(l));
	}
	public void chain(float x, float y, int damage, BadGuy bg, float splashRange) {
		projectiles.add(new Lightning(x, y-hDif, damage, splashRange, bg, this));
	}

	public void chain(float x, float y, int damage, BadGuy bg, float splashRange, ArrayList<BadGuy> restricted) {
		// The start point is used as given, without the hDif offset; the restricted list goes onto
		// the bolt just appended at the end.
		projectiles.add(new Lightning(x, y, damage, splashRange, bg, this));
		((Lightning)projectiles.get(projectiles.size()-1)).setRestricted(restricted);
	}
	@Override
	public void fireProjectile(BadGuy bg) {
		// lightning is fired through chain() instead
	}
	@Override 
	public int getDmg() {
		return damage;
	}
	@Override
	public TextureRegion icon() {
		return AssetLoader.icons[3];
	}
	@Override
	public int upgradeCost() {
		return (int) (((level+1) * (level+1)*400+150)*scale[difficulty]);
	}
	
	@Override
	public void setLevel(int l) {
		level = l;
		setStats();
	}
	@Override
	public String InfoLine() {
		return "Dps: " + (int)(getDmg()/(getAttackSpeed()/60.0));
	}
	@Override
	public int getIntType() {
		return 2;
	}
}
