/*
 * Persists data through libGDX Preferences, with each kind of data in its own named store. Custom
 * maps go to "maps" + num and "nodes" + num as plain integers, the map count to "numMaps", and
 * experience to "xp". A running game goes to "SAVE", where every value is a Base64-encoded decimal
 * string that Load and SaveLoadTower decode. Grids are written as their dimensions plus one "a_b"
 * key per cell, so loadMap and loadNodes rebuild arrays of the same shape. Each writer flushes at
 * the end so the values reach storage.
 */
package com.me.helpers;

import Towers.Tower;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import com.me.gameworld.Game;

import java.util.ArrayList;

public class Save {

	/**
	 * Writes the grid and the node list under index num, then stores num itself as the map count.
	 */
	public static void save(int[][] m, int[][] n, int num) {
		saveMap(m, num);
		saveNode(n, num);
		save(num);
	}

	private static void saveMap(int[][] m, int num) {

		Preferences p = Gdx.app.getPreferences("maps" + num);

		p.putInteger("numX", m.length);
		// The row count comes from m.length and the column count from row 0 only, so m needs at
		// least one row and every row is taken to be as long as row 0.
		p.putInteger("numY", m[0].length);

		for (int a = 0; a < m.length; a++) {
			for (int b = 0; b < m[0].length; b++) {
				// Cell (2, 5) is stored under the key "2_5"; loadMap reads it back with the same
				// key.
				p.putInteger("" + a + "_" + b, m[a][b]);
			}
		}

		p.flush();
	}

	private static void saveNode(int[][] n, int num) {

		Preferences p = Gdx.app.getPreferences("nodes" + num);

		p.putInteger("num", n.length);

		for (int a = 0; a < n.length; a++) {
			// Only the first two values of each node are stored, as "a_0" and "a_1".
			for (int b = 0; b < 2; b++) {
				p.putInteger("" + a + "_" + b, n[a][b]);
			}
		}

		p.flush();
	}

	public static void save(String s, String path) {

	}

	/**
	 * Returns the stored map count, but never less than 3. A lower value, including the 0 that
	 * getInteger returns when the key is absent, is replaced by 3 and written back.
	 */
	public static int loadNumMaps() {

		Preferences p;
		try {
			p = Gdx.app.getPreferences("numMaps");
			int num = p.getInteger("num");
			if (num >= 3) {
				return num;
			}
			save(3);
			return 3;
		} catch (Exception e) {
			Gdx.app.log("HighScore", "Error Loading~" + e);
			save(3);
			return 3;
		}

	}

	public static void save(int numMaps) {

		Preferences p;
		try {
			p = Gdx.app.getPreferences("numMaps");
			p.putInteger("num", numMaps);
			p.flush();
		} catch (Exception e) {
			Gdx.app.log("HighScore", "Error Writing~" + e);
		}

	}

	public static int[][] loadMap(int num) {
		Preferences p = Gdx.app.getPreferences("maps" + num);
		final int x = p.getInteger("numX");
		final int y = p.getInteger("numY");

		// With no saved map under num, both dimensions read as 0 and an empty array is returned.
		int[][] map = new int[x][y];

		for (int a = 0; a < x; a++) {
			for (int b = 0; b < y; b++) {
				map[a][b] = p.getInteger("" + a + "_" + b);
			}
		}

		return map;
	}

	public static int[][] loadNodes(int num) {
		Preferences p = Gdx.app.getPreferences("nodes" + num);
		final int x = p.getInteger("num");

		int[][] nodes = new int[x][2];

		for (int a = 0; a < x; a++) {
			for (int b = 0; b < 2; b++) {
				nodes[a][b] = p.getInteger("" + a + "_" + b);
			}
		}

		return nodes;
	}

	public static void saveXP(int xp) {

		Preferences p = Gdx.app.getPreferences("xp");
		p.putInteger("xp", xp);
		p.flush();
	}

	public static int loadXP() {
		Preferences p = Gdx.app.getPreferences("xp");
		// The value stays 0 if reading throws, and 0 is then written back so later reads find a
		// stored value.
		int xp = 0;
		try {
			xp = p.getInteger("xp");
		} catch (Exception e) {
			saveXP(0);
		}
		return xp;
	}

	/**
	 * Returns true only when every value has been put and flushed without an exception; any
	 * exception along the way makes it return false.
	 */
	public static boolean saveGame(Game g) {


		try {
			Preferences p = Gdx.app.getPreferences("SAVE");
			// save game
			p.putString("dif",
					Base64Coder.encodeString("" + g.getDifficulty()));
			p.putString("map", Base64Coder.encodeString("" + g.getMapNum()));
			// The wave is stored as one less than Wave.getNumWave(), so wave 5 is saved as 4; Load
			// hands that number to Wave.setWaveNum.
			p.putString("wave",
					Base64Coder.encodeString("" + (Wave.getNumWave() - 1)));
			p.putString("health",
					Base64Coder.encodeString("" + g.getHealth()));
			p.putString("money",
					Base64Coder.encodeString("" + g.getMoney()));

			// save map coordinates
			ArrayList<int[]> al = g.getMap().getTowerCoords();
			p.putString("lengthCor",
					Base64Coder.encodeString("" + al.size()));
			// Pair a goes under "cor" + a + "x" and "cor" + a + "y", so the second pair uses
			// "cor1x" and "cor1y".
			for (int a = 0; a < al.size(); a++) {
				putInt("cor" + a + "x", al.get(a)[0], p);
				putInt("cor" + a + "y", al.get(a)[1], p);
			}
			// save towers
			ArrayList<Tower> t = g.getMap().getTowers();
			p.putString("lengthT",
					Base64Coder.encodeString("" + t.size()));
			for (int a = 0; a < t.size(); a++) {
				SaveLoadTower.save(t.get(a), p, a);
			}

			// mark game as saved
			p.putBoolean("saved", true);

			p.flush();
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	private static void putInt(String key, int n, Preferences p) {
		// Encodes the decimal text of n, so 250 is stored as the Base64 form of "250".
		p.putString(key, Base64Coder.encodeString("" + n));
	}

	/**
	 * Splits value into four bytes, most significant first, so 0x01020304 becomes {1, 2, 3, 4}.
	 */
	public static final byte[] intToByteArray(int value) {
		return new byte[] { (byte) (value >>> 24),
				(byte) (value >>> 16), (byte) (value >>> 8), (byte) value };
	}

}
