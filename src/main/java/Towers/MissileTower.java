/*
 * Splash tower that fires a Missile at the enemy's position with a blast radius. setStats
 * recomputes damage, attack speed, range, radius and sprite offset from level; upgrade and
 * setLevel change level and call it. Its private image shadows Tower's, and the constructor sets
 * both copies to row 1.
 */
package Towers;

import Enemies.BadGuy;

import Projectiles.Missile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;

public class MissileTower extends Tower {
	private int splashRadius;
	private int damage = (int) (2.3*((level+1)*50))+50;
	private int image;
	private int hDif;

	public MissileTower(float x, float y, Game game, int dif) {
		super(x, y, game, dif);
		super.image = 1;
		image = 1;
		setStats();
		attackCooldown = attackSpeed;
		type = "Rocket";
		cost = 150;
		sellPrice = cost/2;
		hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
	}

	@Override 
	public void setStats() {
		hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
		// Level 2: damage 4*75+68 = 368, attackSpeed (int)(89.7) = 89, range 330, splashRadius
		// 105.
		damage = level*75*level + 68;
		attackSpeed = (int) (90 - level*0.15); 
		range = level*15+300;
		splashRadius = level*15+75;
	}
	@Override
	public void display(SpriteBatch batcher, ShapeRenderer sr) {
		// Recomputed locally with the same formula as the field.
		int hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
		batcher.draw(AssetLoader.tower[image][level], x - AssetLoader.tower[image][level].getRegionWidth()/2, y- 53 -hDif);
	}
	@Override
	public TextureRegion getImage() {
		return AssetLoader.tower[image][level];
	}
	@Override 
	public Tower clone() {
		return new MissileTower(x,y,game, difficulty);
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
	public void fireProjectile(BadGuy bg) {
		// Aims at bg's position at launch and passes no enemy reference, unlike ArrowTower's
		// Arrow.
		projectiles.add(new Missile(x, y - hDif, bg.getX(), bg.getY(), damage,splashRadius));
	}
	@Override 
	public int getDmg() {
		return damage;
	}
	@Override
	public TextureRegion icon() {
		return AssetLoader.icons[1];
	}
	@Override
	public int upgradeCost() {
		// Level 0 to 1 costs 360*scale[difficulty].
		return (int) (((level+1) * (level+1)*285+75)*scale[difficulty]);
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
		return 3;
	}
}
