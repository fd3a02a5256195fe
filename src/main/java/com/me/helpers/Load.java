/*
 * Restores a saved game from the "SAVE" preferences store, where Save wrote every number as a
 * Base64-encoded decimal string. It reads the scalar values first, then rebuilds the towers and
 * the coordinate list. The map receives the towers and coordinates before the game's money,
 * difficulty, health and map number are set, and the wave counter is set last.
 */
package com.me.helpers;

import Towers.Tower;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import com.me.gameworld.Game;

public class Load {

	public static void loadGame(Game g) {

		Preferences p=Gdx.app.getPreferences("SAVE");
		final int mapNum=loadInt("map",p);
		final int money=loadInt("money",p);
		final int dif=loadInt("dif",p);
		final int health=loadInt("health",p);
		final int wave=loadInt("wave",p);
		// Towers are rebuilt with the difficulty and game passed in, because each tower
		// constructor takes both.
		final Tower[] t=loadTowers(p,dif,g);
		final int[][] cor=loadCor(p);

		g.getMap().startOffLoad(t, cor, mapNum);

		g.startFromLoad(money, dif, health, mapNum);

		Wave.setWaveNum(wave);

	}

	private static int loadInt(String key, Preferences p) {
		// A stored value that does not decode to a decimal integer makes parseInt throw
		// NumberFormatException, and loadGame does not catch it.
		return Integer.parseInt(Base64Coder.decodeString(p.getString(key)));
	}

	private static int[][] loadCor(Preferences p) {
		// The count under "lengthCor" sizes the array, and pair a is read from "cor" + a + "x" and
		// "cor" + a + "y", matching how saveGame writes them.
		int[][] cor = new int[loadInt("lengthCor",p)][2];
		for (int a = 0; a < cor.length; a++) {
			cor[a][0] = loadInt("cor" + a + "x",p);
			cor[a][1] = loadInt("cor" + a + "y",p);
		}
		return cor;
	}

	private static Tower[] loadTowers(Preferences p,int dif, Game g) {
		Tower[] t = new Tower[loadInt("lengthT",p)];
		for (int a = 0; a < t.length; a++) {
			t[a] = SaveLoadTower.load(a,p,dif,g);
		}
		return t;
	}

}
