/*
 * Single-target tower. update counts down a cooldown and calls findTarget when it runs out,
 * fireProjectile adds an Arrow toward the target, and each arrow is updated every tick and dropped
 * once hit() is true. setStats derives damage, speed, range and sprite offset from level, so
 * upgrade and setLevel must call it after changing level.
 */
package Towers;

import Enemies.BadGuy;

import Projectiles.Arrow;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;

public class ArrowTower extends Tower {
	protected int damage = (int) (2.3*((level+1)*5))+10; // based on tower level
	protected int hDif;

	// Constructs the arrow tower
	public ArrowTower(float x, float y, Game game, int dif) {
		super(x, y, game, dif);
		image = 0;
		setStats();
		// Starting at attackSpeed makes the first update fire at once; after that a shot comes
		// every attackSpeed+1 ticks.
		attackCooldown = attackSpeed;
		type = "Fire";
		cost = 130;
		sellPrice = cost/2;
		maxLvl = 8;
		hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
	}

	// Update the status of the tower (findTarget/update Projectiles etc)
	@Override
	public void update() {
		if (attackCooldown <= attackSpeed)
			attackCooldown++;
		
		if (attackCooldown > attackSpeed) {
			findTarget();
			attackCooldown = 0;
		}
		for (int i = 0; i < projectiles.size(); i++) {
			projectiles.get(i).update();
			// i-- keeps the loop on the element that slid into the freed slot.
			if(projectiles.get(i).hit())
				projectiles.remove(i--);
		}
	}

	// Set all the towers variables based on the towers level
	@Override
	public void setStats() {
		hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
		// Level 2: (int)(220/1.08)+50 = 253 damage, attackSpeed 44, range 390.
		damage = (int) (level*level*55/1.08)+50;
		attackSpeed = (int) (45 - level*.35);
		range = level*20+350;
	}

	// Upgrade the tower
	@Override
	public void upgrade() {
		if(canUpgrade()) {
			// upgradeCost is read before level++, so the price of this upgrade is what counts.
			sellPrice += upgradeCost()*.5;
			level++;
			setStats();
		}
	}

	// Display the tower to the screen
	@Override
	public void display(SpriteBatch batcher, ShapeRenderer sr) {
		batcher.draw(AssetLoader.tower[image][level], x - AssetLoader.tower[image][level].getRegionWidth()/2, y- 53 - hDif);
	}

	// Add an projectile
	@Override
	public void fireProjectile(BadGuy bg) {
		projectiles.add(new Arrow(x, y-hDif, target.getX(), target.getY(), damage, bg));
	}

	// Clone the tower
	@Override 
	public Tower clone() {
		return new ArrowTower(x,y,game, difficulty);
	}

	// Get the damage
	@Override 
	public int getDmg() {
		return damage;
	}

	@Override
	public TextureRegion icon() {
		return AssetLoader.icons[5];
	}
	@Override
	public int upgradeCost() {
		return (int) (((level+1) * (level+1)*250+125)*scale[difficulty]);
	}
	@Override
	public void setLevel(int l) {
		level = l;
		setStats();
	}
	@Override
	public String InfoLine() {
		// Treats 60 ticks as a second: 50 damage every 45 ticks gives 66.
		return "Dps: " + (int)(getDmg()/(getAttackSpeed()/60.0));
	}
	@Override
	public int getIntType() {
		return 0;
	}
}
