package Enemies.Heavy;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.me.gameworld.Game;

public class HeavyFastRegenEnemy extends BadGuy {
	
	/**
	 * Level-2 health, radius and regen at fast speed; imgLoc picks sprite cell (2, 3).
	 */
	public HeavyFastRegenEnemy(int[][] nodes, Game g) {
		super(nodes, g);
		color = Color.MAROON;
		speed = BadGuy.fast;
		maxHealth = BadGuy.healthLvl[2];
		radius = BadGuy.radLvl[2];
		super.regen = BadGuy.regenLvl[2];
		imgLoc[0] = 2;
		imgLoc[1] = 3;
	}
	
	@Override
	public BadGuy clone() {
		return new HeavyFastRegenEnemy(n, g);
	}
	
}
