/*
 * Writes and rebuilds a single tower under keys ending in its index, using the same Base64 decimal
 * strings as Save and Load. On load, the integer type code picks the concrete tower class. Types 4
 * and 7 each carry one extra field. The key names in save and load must match, so adding a field
 * means changing both.
 */
package com.me.helpers;

import Towers.ArrowTower;
import Towers.HighAattackSpeedTower;
import Towers.LightningTower;
import Towers.MissileTower;
import Towers.MoneyTower;
import Towers.RadioTower;
import Towers.SlowTower;
import Towers.SniperTower;
import Towers.Tower;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import com.me.gameworld.Game;

public class SaveLoadTower {

	/**
	 * Index key selects the key suffix: index 3 writes "type3", "lvl3", "x3" and "y3".
	 */
	public static void save(Tower t, Preferences p, int key) {

		putInt("type" + key,t.getIntType(),p);

		putInt("lvl" + key, t.getLevel(), p);
		putInt("x" + key, t.getXY()[0], p);
		putInt("y" + key, t.getXY()[1], p);
		// Only type 4 (MoneyTower) and type 7 (SniperTower) store extra state; every other type
		// saves just the four values above.
		switch (t.getIntType()) {
		case 4:
			putInt("earned" + key, ((MoneyTower) t).getEarned(),p);
			break;
		case 7:
			// Stored as a plain boolean, which load reads back with getBoolean rather than
			// loadInt.
			p.putBoolean("tracking" + key, ((SniperTower) t).getTracking());
			break;
		}
	}

	private static void putInt(String key, int n, Preferences p) {
		p.putString(key, Base64Coder.encodeString("" + n));
	}

	public static Tower load(int key, Preferences p, int dif, Game g) {

		Tower t = null;

		final int lvl = loadInt("lvl" + key,p);
		final int x = loadInt("x" + key, p);
		final int y = loadInt("y" + key, p);
		
		int type = loadInt("type" + key,p);

		// The codes 0 to 7 here must match what each tower class returns from getIntType, or a
		// tower would come back as a different class.
		switch (type) {
		case 0:
			t = new ArrowTower(x, y, g, dif);
			break;
		case 1:
			t = new HighAattackSpeedTower(x, y, g, dif);
			break;
		case 2:
			t = new LightningTower(x, y, g, dif);
			break;
		case 3:
			t = new MissileTower(x, y, g, dif);
			break;
		case 4:
			t = new MoneyTower(x, y, g, dif);
			((MoneyTower) t).setEarned(loadInt("earned" + key,p));
			break;
		case 5:
			t = new RadioTower(x, y, g, dif);
			break;
		case 6:
			t = new SlowTower(x, y, g, dif);
			break;
		case 7:
			t = new SniperTower(x, y, g, dif);
			((SniperTower) t).setTracking(p.getBoolean("tracking"+key));
			break;
		}
		
		// The saved level is applied after construction, so it overrides whatever level the
		// constructor set.
		t.setLevel(lvl);
		// The tile position is not saved; it is worked out again from the saved x and y through
		// convertTouchTotile, which is called once for each coordinate.
		t.setXY(x, y, g.getMap().convertTouchTotile(x, y, true)[0], g.getMap()
				.convertTouchTotile(x, y, true)[1]);

		return t;
	}

	private static int loadInt(String key, Preferences p) {
		return Integer.parseInt(Base64Coder.decodeString(p
				.getString(key)));
	}

}
