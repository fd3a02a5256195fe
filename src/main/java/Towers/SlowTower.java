/*
 * Slowing splash tower. fireProjectile sends a SlowBall at the enemy's position with damage and a
 * splash radius, and setStats derives those plus attack speed, range and sprite offset from level.
 * It draws with its own image row 3 while the constructor sets super.image to 2; upgrade and
 * setLevel change level and call setStats.
 */
package Towers;

import Enemies.BadGuy;

import Projectiles.SlowBall;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;

import java.text.DecimalFormat;

public class SlowTower extends Tower {
	private int splashRadius;
	private int damage = (int) (2.3*((level+1)*10))+15; 
	/**
	 * The pattern ##0.00 always prints two decimals, e.g. 2.00 for damage 120.
	 */
	private DecimalFormat df = new DecimalFormat("##0.00");
	private int image = 3;
	private int hDif;

	public SlowTower(float x, float y, Game game, int dif) {
		super(x, y, game, dif);
		super.image = 2;
		setStats();
		attackCooldown = attackSpeed;
		type = "Glue";
		cost = 150;
		sellPrice = cost/2;
		hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
	
	}
	@Override 
	public void setStats() {
		hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
		// Grows linearly: level 2 gives damage 120, attackSpeed (int)(49.7) = 49, range 280,
		// splashRadius 135.
		damage = level * 35 + 50;
		attackSpeed = (int) (50 - level*0.15);
		range = level*15+250;
		splashRadius = level*30+75; 
	}
	@Override
	public void display(SpriteBatch batcher, ShapeRenderer sr) {
	
		int hDif = AssetLoader.tower[image][level].getRegionHeight() - AssetLoader.tower[image][0].getRegionHeight();
		batcher.draw(AssetLoader.tower[image][level], x - AssetLoader.tower[image][level].getRegionWidth()/2, y - 53- hDif);
	}
	@Override
	public TextureRegion getImage() {
		return AssetLoader.tower[image][level];
	}
	@Override 
	public Tower clone() {
		return new SlowTower(x,y,game, difficulty);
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
		// The target point is fixed at launch from bg's position.
		projectiles.add(new SlowBall(x, y -hDif, bg.getX(), bg.getY(), damage, splashRadius));
	}
	@Override 
	public int getDmg() {
		return damage;
	}
	@Override
	public TextureRegion icon() {
		return AssetLoader.icons[4];
	}
	@Override
	public int upgradeCost() {
		// Level 0 to 1 costs 310*scale[difficulty].
		return (int) (((level+1) * (level+1)*210+100)*scale[difficulty]);
	}
	@Override
	public void setLevel(int l) {
		level = l;
		setStats();
	}
	@Override
	public String InfoLine() {
		// Shows damage as seconds at 60 ticks each: level 0's 50 becomes 0.83s.
		return "Slow: " + df.format(damage/60.0) + "s"; //divide damage by 60
	}
	@Override
	public int getIntType() {
		return 6;
	}
}
