package Enemies.Medium;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.me.gameworld.Game;

/**
 * Medium tier, medium speed, sprite cell (1,0) in the enemy sheet.
 */
public class MediumEnemy extends BadGuy{
	
	//CONSTRUCTOR
	public MediumEnemy(int[][] nodes, Game game){
		super(nodes, game);
		color = new Color(0,0.5f,0,0);
		maxHealth = healthLvl[1]; //This is the default value. It may change
		speed = med;
		radius = 15;
		imgLoc[0] = 1;
		imgLoc[1] = 0;
	}
	
	//CLONE - returns copy new of object
	@Override
	public BadGuy clone() {
		// Builds a fresh enemy on the same node path and game, so per-instance state such as
		// health is not carried over.
		return new MediumEnemy(n, g);
	}
	
	
}
