/*
 * Rapid-fire variant of ArrowTower. It keeps ArrowTower's cooldown, projectile loop and upgrade
 * logic but swaps in cheaper, faster stats, a HighAttackSpeed projectile and image row 4. The
 * ArrowTower constructor already calls this class's setStats before image becomes 4; at level 0,
 * hDif is 0 whatever the row.
 */
package Towers;

import Enemies.BadGuy;

import Projectiles.HighAttackSpeed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;

public class HighAattackSpeedTower extends ArrowTower {

	// Construct the tower
	public HighAattackSpeedTower(float x, float y, Game game, int dif) {
		super(x, y, game, dif);
		attackCooldown = 15;
		attackSpeed = 15;
		image = 4;
		cost = 200;
		sellPrice = cost/2;
		type = "Rapid";
	}
	
	// Set all the towers variables based on the towers level
	@Override 
	public void setStats() {
		hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
		damage = (int) (level*level*17/1.58)+28; 
		attackSpeed = (int) (15 - level*0.8);
		range = level*20+250;
	}
	
	// Add an projectile
	@Override 
	public void fireProjectile(BadGuy bg) {
		projectiles.add(new HighAttackSpeed(x, y-hDif, target.getX(), target.getY(), damage, bg));
	}
	
	// Clone the tower
	@Override 
	public Tower clone() {
		return new HighAattackSpeedTower(x,y,game, difficulty);
	}

	@Override
	public int upgradeCost() {
		// The level^9 term is tiny early but grows fast: at level 7 it adds about 1412 to
		// 180+64*260 = 16820.
		return (int) ((0.000035*Math.pow(level,9)+180+(level+1)*(level+1)*260)*scale[difficulty]);
	}

	@Override
	public TextureRegion icon() {
		return AssetLoader.icons[7];
	}
	@Override
	public int getIntType() {
		return 1;
	}
}
