/*
 * Configures a BadGuy with speed fast and health, radius and regen from entry 3 of the inherited
 * level tables; clone rebuilds it from the same nodes and game.
 */
package Enemies.Mega;

import Enemies.BadGuy;

import com.me.gameworld.Game;

public class MegaFastRegenEnemy extends BadGuy{
	
	//CONSTRUCTOR
	public MegaFastRegenEnemy(int[][] nodes, Game game){
		super(nodes, game);
		speed = fast;
		maxHealth = healthLvl[3];
		radius = radLvl[3];
		regen = regenLvl[3];
		imgLoc[0] = 3;
		imgLoc[1] = 3;
	}
	
	//CLONE - returns copy new of object
		@Override
		public BadGuy clone() {
			return new MegaFastRegenEnemy(n, g);
		}
	
}
