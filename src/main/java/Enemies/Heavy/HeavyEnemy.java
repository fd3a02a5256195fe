/*
 * Configures a medium-speed maroon enemy from the parent's level-2 health and radius entries,
 * drawn from sprite cell (2, 0).
 */
package Enemies.Heavy;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.me.gameworld.Game;

public class HeavyEnemy extends BadGuy {

	public HeavyEnemy(int[][] nodes, Game g) {
		super(nodes, g);
		color = Color.MAROON;
		speed = BadGuy.med;
		maxHealth = BadGuy.healthLvl[2];
		radius = BadGuy.radLvl[2];
		imgLoc[0] = 2;
		imgLoc[1] = 0;
	}
	
	@Override
	public BadGuy clone() {
		return new HeavyEnemy(n, g);
	}
	
}
