package Enemies.Medium;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.me.gameworld.Game;

/**
 * Medium tier, fast, with the base class regen set from regenLvl[1]; sprite cell (1,3).
 */
public class MediumFastRegenEnemy extends BadGuy{
	
	//CONSTRUCTOR
	public MediumFastRegenEnemy(int[][] nodes, Game game){
		super(nodes, game);
		color = new Color(0,0.5f,0,0);
		maxHealth = healthLvl[1]; //This is the default value. It may change
		speed = fast;
		radius = 15;
		regen = regenLvl[1];
		imgLoc[0] = 1;
		imgLoc[1] = 3;
	}
	
	//CLONE - returns copy new of object
		@Override
		public BadGuy clone() {
			// Fresh instance on the same path; current health and position are not copied.
			return new MediumFastRegenEnemy(n, g);
		}
	
}
