/*
 * Configures a BadGuy with speed fast and health and radius from entry 4 of the inherited level
 * tables; clone rebuilds it from the same nodes and game.
 */
package Enemies.Ultra;

import Enemies.BadGuy;

import com.me.gameworld.Game;

public class UltraFastEnemy extends BadGuy{
	
	//CONSTRUCTOR
	public UltraFastEnemy(int[][] nodes, Game game){
		super(nodes, game);
		speed = fast;
		maxHealth = healthLvl[4];
		radius = radLvl[4];
		imgLoc[0] = 4;
		imgLoc[1] = 2;
	}
	
	//CLONE - returns copy new of object
	@Override
	public BadGuy clone() {
		return new UltraFastEnemy(n, g);
	}
		
}
