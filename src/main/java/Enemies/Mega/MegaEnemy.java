/*
 * Configures a BadGuy with speed med and health and radius from entry 3 of the inherited level
 * tables; clone rebuilds it from the same nodes and game.
 */
package Enemies.Mega;

import Enemies.BadGuy;

import com.me.gameworld.Game;

public class MegaEnemy extends BadGuy{
	
	//CONSTRUCTOR
	public MegaEnemy(int[][] nodes, Game game){
		super(nodes, game);
		speed = med;
		maxHealth = healthLvl[3];
		radius = radLvl[3];
		imgLoc[0] = 3;
		imgLoc[1] = 0;
	}
	
	//CLONE - returns copy new of object
	@Override
	public BadGuy clone() {
		return new MegaEnemy(n, g);
	}
	
}
