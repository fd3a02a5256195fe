/*
 * Configures a fast maroon enemy from the parent's level-2 health and radius entries, drawn from
 * sprite cell (2, 2).
 */
package Enemies.Heavy;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.me.gameworld.Game;

public class HeavyFastEnemy extends BadGuy {

	public HeavyFastEnemy(int[][] nodes, Game g) {
		super(nodes, g);
		color = Color.MAROON;
		speed = BadGuy.fast;
		maxHealth = BadGuy.healthLvl[2];
		radius = BadGuy.radLvl[2];
		imgLoc[0] = 2;
		imgLoc[1] = 2;
	}
	
	@Override
	public BadGuy clone() {
		return new HeavyFastEnemy(n, g);
	}
	
}
