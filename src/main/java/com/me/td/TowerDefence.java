/*
 * On create, reads the device roll: a negative roll requests direction 1 from the handler,
 * otherwise -1. The same sign is passed to GameScreen as flip.
 */
package com.me.td;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.me.screens.GameScreen;

public class TowerDefence extends Game {
	int flip;
	ScreenO screenHandler;
	public TowerDefence(ScreenO newS) {
		screenHandler=newS;
	}
	
	@Override
	public void create() {
		Gdx.app.log("TD Game", "created");
		Gdx.app.log("Game", "created");
		if(Gdx.input.getRoll()<0){
			screenHandler.setScreen(1);
			flip=1;
		}
		else{
			screenHandler.setScreen(-1);
			flip=-1;
		}
	    setScreen(new GameScreen(screenHandler,flip));
	}
}
