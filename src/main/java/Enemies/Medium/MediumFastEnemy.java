package Enemies.Medium;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.me.gameworld.Game;

/**
 * Medium tier at fast speed, sprite cell (1,2).
 */
public class MediumFastEnemy extends BadGuy{
	
	//CONSTRUCTOR
	public MediumFastEnemy(int[][] nodes, Game game){
		super(nodes, game);
		color = new Color(0,0.5f,0,0);
		maxHealth = healthLvl[1]; //This is the default value. It may change
		speed = fast;
		radius = 15;
		imgLoc[0] = 1;
		imgLoc[1] = 2;
	}
	
	//CLONE - returns copy new of object
		@Override
		public BadGuy clone() {
			// Fresh instance on the same path; current health and position are not copied.
			return new MediumFastEnemy(n, g);
		}
	
}
