/*
 * Configures a BadGuy with speed fast and health, radius and regen from entry 4 of the inherited
 * level tables; clone rebuilds it from the same nodes and game.
 */
package Enemies.Ultra;

import Enemies.BadGuy;

import com.me.gameworld.Game;

public class UltraFastRegenEnemy extends BadGuy{
	
	//CONSTRUCTOR
	public UltraFastRegenEnemy(int[][] nodes, Game game){
		super(nodes, game);
		speed = fast;
		maxHealth = healthLvl[4];
		radius = radLvl[4];
		regen = regenLvl[4];
		imgLoc[0] = 4;
		imgLoc[1] = 3;
	}
	
	//CLONE - returns copy new of object
		@Override
		public BadGuy clone() {
			return new UltraFastRegenEnemy(n, g);
		}
	
}
