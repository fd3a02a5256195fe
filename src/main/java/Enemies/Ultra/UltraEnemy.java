/*
 * Configures a BadGuy with speed med and health and radius from entry 4 of the inherited level
 * tables; clone rebuilds it from the same nodes and game.
 */
package Enemies.Ultra;

import Enemies.BadGuy;

import com.me.gameworld.Game;

public class UltraEnemy extends BadGuy{
	
	//CONSTRUCTOR
	public UltraEnemy(int[][] nodes, Game game){
		super(nodes, game);
		speed = med;
		maxHealth = healthLvl[4];
		radius = radLvl[4];
		imgLoc[0] = 4;
		imgLoc[1] = 0;
	}
	
	//CLONE - returns copy new of object
	@Override
	public BadGuy clone() {
		return new UltraEnemy(n, g);
	}
	
}
