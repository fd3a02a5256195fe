/*
 * Support tower that multiplies the range of nearby towers. On start, and every maxTime ticks of
 * update, it applies rangeM[level] to each map tower within range whose buff is lower, and remove
 * resets matching buffs to 1. Upgrading raises level, takes range from rangeByLevel and buffs
 * again at once.
 */
package Towers;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;

public class RadioTower extends Tower {
	/**
	 * Each radio tower counts down its own timer in update.
	 */
	private int timer;
	/**
	 * The constructor leaves range as Tower sets it; these values apply after upgrade or setLevel.
	 */
	private static int[] rangeByLevel = {175, 200, 240, 300};
	private static float[] dmgM = {1.1f, 1.25f, 1.4f, 1.5f};
	private static float[] rangeM = {1.1f, 1.2f, 1.3f, 1.4f};
	private static int maxTime = 30; // ticks between buffs

	public RadioTower(float x, float y, Game game, int dif) {
		super(x, y, game, dif);
		maxLvl = 3;
		cost = 300;
		sellPrice = cost/2;
		timer = maxTime;
		type = "Radio";
	}
	@Override
	public void start() {
		buffTowers();
	}
	@Override
	public void update() {
		timer--;
		if (timer <= 0) {
			timer = maxTime;
			buffTowers();
		}
	}
	// Upgrade the tower
	@Override
	public void upgrade() {
		if(canUpgrade()) {
			sellPrice += upgradeCost()*.5;
			level++;
			range = rangeByLevel[level];
			buffTowers();
		}
	}
	public void unBuff() {
		for (int i  = 0; i < game.getMap().getTowers().size(); i++) { //removes the buff
			int [] xy = game.getMap().getTowers().get(i).getXY();
			// Resets only towers whose buff equals this tower's multiplier exactly, so a buff from
			// a radio tower of another level stays.
			if (dist((int)x, (int)y, xy[0], xy[1]) <= range && game.getMap().getTowers().get(i).getRangeBuff() == rangeM[level])
				game.getMap().getTowers().get(i).buffRange(1);
		}
	}
	@Override
	public void remove() {
		unBuff();
	}
	public void buffTowers() {
		for (int i  = 0; i < game.getMap().getTowers().size(); i++) { //adds the buff
			int [] xy = game.getMap().getTowers().get(i).getXY();
			// The < test never lowers a stronger buff, and repeat passes with the same multiplier
			// change nothing.
			if (dist((int)x, (int)y, xy[0], xy[1]) <= range && game.getMap().getTowers().get(i).getRangeBuff() < rangeM[level])
				game.getMap().getTowers().get(i).buffRange(rangeM[level]);
		}
	}
	@Override
	public void setLevel(int l) {
		level = l;
		range = rangeByLevel[level];
	}
	@Override
	public void display(SpriteBatch batcher, ShapeRenderer sr) {	
		int hDif = getImage().getRegionHeight() - AssetLoader.radioTower[0].getRegionHeight();
		batcher.draw(getImage(), x-getImage().getRegionWidth()/2, y-53 -hDif);
	}
	@Override
	public TextureRegion getImage() {
		return AssetLoader.radioTower[level];
	}
	// Clone the tower
	@Override 
	public Tower clone() {
		return new RadioTower(x,y,game, difficulty);
	}
	@Override
	public void fireProjectile(BadGuy bg) {
		//no projectile
	}
	@Override 
	public int getDmg() {
		return 0; //no dmg;
	}
	@Override
	public int upgradeCost() {
		// Cubic in the next level: level 0 to 1 costs 610*scale, level 2 to 3 costs 8670*scale.
		return (int) (((level+1)*(level+1)*(level+1)*310+300)*scale[difficulty]);
	}
	@Override
	public TextureRegion icon() {
		return AssetLoader.icons[6];
	}
	/**
	 * Empty, so range buffs applied to a radio tower have no effect.
	 */
	@Override
	public void buffRange(float rm) {
		
	}
	private double dist(int x1, int y1, int x2, int y2) {
		// Euclidean distance on the truncated coordinates: (0,0) to (3,4) is 5.
		return Math.sqrt(Math.pow(x2-x1, 2) + Math.pow(y2-y1, 2));
	}
	@Override
	public void setStats() {
		//don't need b/c buff is every 30 ticks
	}
	@Override
	public String InfoLine() {
		return "Range x " + rangeM[level];
	}
	@Override
	public int getIntType() {
		return 5;
	}
}
