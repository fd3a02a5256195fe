package Enemies.Medium;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.me.gameworld.Game;

/**
 * Medium regen enemy. Health is restored here in update() as well as through the inherited regen
 * field.
 */
public class MediumRegenEnemy extends BadGuy{
	
	//VARS
	private float regen = 0.2f; //  Health regained every update
	
	//CONSTRUCTOR
	public MediumRegenEnemy(int[][] nodes, Game game){
		// Fields are set after super() so they override the base class defaults.
		super(nodes, game);
		maxHealth = healthLvl[1]; //This is the default value. It may change
		speed = med;
		// super.regen is required because the private regen field below hides the inherited one.
		super.regen = regenLvl[1];
		color = Color.PINK;
		imgLoc[0] = 1;
		imgLoc[1] = 1;
		radius = 15;
	}
	
	//UPDATE - all position functions, and hit boxes
	@Override
	public void update(){
		// Base movement runs first, then this class adds its own 0.2 per update on top.
		super.update();
		if(health<maxHealth){
			health+=regen;
			// Clamp so health never passes maxHealth, e.g. health 99.9 plus 0.2 ends at maxHealth
			// rather than 100.1.
			if(health>maxHealth)
				health = maxHealth;
		}
	}
	
	//CLONE - returns copy new of object
	@Override
	public BadGuy clone() {
		return new MediumRegenEnemy(n, g);
	}
	
}
