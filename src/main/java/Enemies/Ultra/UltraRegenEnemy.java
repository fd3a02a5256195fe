package Enemies.Ultra;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.me.gameworld.Game;

/**
 * Ultra regen enemy. It gains 0.8 per update here besides the inherited regen.
 */
public class UltraRegenEnemy extends BadGuy{
	
	//VARS
	private float regen = 0.8f; //  Health regained every update
	
	//CONSTRUCTOR
	public UltraRegenEnemy(int[][] nodes, Game game){
		super(nodes, game);
		speed = med;
		maxHealth = healthLvl[4];
		radius = radLvl[4];
		// super.regen is needed because the private field shadows the base class regen.
		super.regen = regenLvl[4];
		color = Color.PINK;
		imgLoc[0] = 4;
		imgLoc[1] = 1;
	}
	
	//UPDATE - all position functions, and hit boxes
	@Override
	public void update(){
		super.update();
		if(health<maxHealth){
			health+=regen;
			// Clamp keeps health at or below maxHealth after the 0.8 step.
			if(health>maxHealth)
				health = maxHealth;
		}
	}
	
	//CLONE - returns copy new of object
	@Override
	public BadGuy clone() {
		return new UltraRegenEnemy(n, g);
	}
	
}
