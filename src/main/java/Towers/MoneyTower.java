/*
 * Income tower. update counts ticks while a wave runs and, every intervalTime ticks, pays
 * amtMoney[level] to game and adds it to earned. It fires nothing, deals no damage and has range
 * 0. upgrade only moves level up, across levels 0 to 3 (the length of amtMoney), since setStats is
 * empty.
 */
package Towers;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.helpers.Wave;

import java.text.DecimalFormat;

public class MoneyTower extends Tower {
	private int timer; //ticks since the last payout
	private int[] amtMoney = {1, 4, 16, 64}; // money paid per interval at each level
	/**
	 * Entry 0 equals the build cost; upgradeCost reads the entry for the next level.
	 */
	private int[] uCost = {450, 1700, 6600, 25900};
	private int intervalTime = 30; // ticks between payouts

	private DecimalFormat df = new DecimalFormat("#,##0.00");
	private int earned;

	public MoneyTower(float x, float y, Game game, int dif) {
		super(x, y, game, dif);
		
		maxLvl = 3;
		range = 0;
		cost = 450;
		type = "Store";
		sellPrice = cost/2;
		earned = 0;
	}
	@Override 
	public void update() {
		if (Wave.isWaveRunning())
			timer++; //increase by 1 every tick while wave is running
		// The timer only grows during a wave, so payouts pause between waves and resume from the
		// held count.
		if (timer >= intervalTime) {
			timer = 0;
			earned += amtMoney[level];
			game.addMoney(amtMoney[level]);
		}
	}
	@Override
	public void display(SpriteBatch batcher, ShapeRenderer sr) {	
		int hDif = AssetLoader.moneyTower[level].getRegionHeight() - AssetLoader.moneyTower[0].getRegionHeight();
		batcher.draw(AssetLoader.moneyTower[level], x - AssetLoader.moneyTower[level].getRegionWidth()/2, y - 42- hDif);
	}

	@Override
	public TextureRegion getImage() {
		return AssetLoader.moneyTower[level];
	}
	@Override 
	public Tower clone() {
		return new MoneyTower(x,y,game, difficulty);
	}
	@Override
	public void fireProjectile(BadGuy bg) {
		return;
	}
	@Override
	public int getDmg() {
		return 0;
	}
	@Override
	public TextureRegion icon() {
		return AssetLoader.icons[0];
	}
	@Override
	public int upgradeCost() {
		// At level 0 this is 1700*scale[difficulty].
		return (int) (uCost[level+1]*scale[difficulty]);
	}
	@Override
	public void upgrade() {
		if(canUpgrade()) {
			sellPrice += upgradeCost()*.5;
			level++;
		}
	}
	@Override
	public void setLevel(int l) {
		level = l;
	}
	@Override
	public void setStats() {
	}
	@Override
	public String infoLine2() {
		return "Earned: $" + earned;
	}
	@Override
	public String InfoLine() {
			// Payout per interval divided by the interval in seconds at 60 ticks: level 2 shows
			// 16/0.5 = 32.00.
			return "Gps: " + df.format(amtMoney[level]/(intervalTime/60.0));
	}	
	@Override
	public int getIntType() {
		return 4;
	}
	public int getEarned() {
		return earned;
	}
	public void setEarned(int amount) {
		earned = amount;
	}
}
