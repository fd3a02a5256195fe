/*
 * Configures a medium-speed pink enemy from level-2 stats that heals after each parent update,
 * never beyond maxHealth.
 */
package Enemies.Heavy;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.me.gameworld.Game;

public class HeavyRegenEnemy extends BadGuy {
	
	/**
	 * This field, not super.regen set below, is the amount update adds.
	 */
	private float regen = 0.5f;
	
	public HeavyRegenEnemy(int[][] nodes, Game g) {
		super(nodes, g);
		color = Color.PINK;
		speed = BadGuy.med;
		maxHealth = BadGuy.healthLvl[2];
		radius = BadGuy.radLvl[2];
		super.regen = BadGuy.regenLvl[2];
		imgLoc[0] = 2;
		imgLoc[1] = 1;
	}
	
	//update badguy to regenerate health overtime
	@Override
	public void update() {
		super.update();
		// Healing only runs while below maxHealth and is clamped back to it.
		if (health < maxHealth) {
			health += regen;
			if (health > maxHealth)
				health = maxHealth;
		}
	}
	
	@Override
	public BadGuy clone() {
		return new HeavyRegenEnemy(n, g);
	}
	
}
