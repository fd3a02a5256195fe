/*
 * Checks that the bundled maps load exactly as their files read, and that a touch finds the tile
 * drawn there.
 */
package com.me.objects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.me.harness.GameHarness;

import org.junit.Test;

public class MapTest {

	private static int[][] rows(String file) {
		// Rows are split by "L\n" and cells by "_", so tiles of two digits parse whole.
		String[] lines = Gdx.files.internal(file).readString().split("L\n");
		int[][] rows = new int[lines.length][];
		for (int i = 0; i < lines.length; i++) {
			String[] cells = lines[i].split("_");
			rows[i] = new int[cells.length];
			for (int j = 0; j < cells.length; j++) {
				rows[i][j] = Integer.parseInt(cells[j]);
			}
		}
		return rows;
	}

	@Test
	public void theBundledMapsLoadEveryRowTwoDigitTilesAndTheNodes() {
		new GameHarness();
		for (int num = 1; num <= 3; num++) {
			Map map = new Map(1920, 1080, num);
			// Each bundled map has 36 rows, and its nodes come from the N file for that map.
			assertEquals(36, map.getMap().length);
			assertArrayEquals(rows("data/map" + num + ".txt"), map.getMap());
			assertArrayEquals(rows("data/map" + num + "N.txt"), map.getNodes());
		}
	}

	@Test
	public void aTouchFindsTheTileDrawnThere() {
		new GameHarness();
		Map map = new Map(1920, 1080, 1);
		for (int[] tile : new int[][] {{3, 7}, {4, 8}, {10, 30}}) {
			int[] at = map.getXYFromTile(tile[0], tile[1], true);
			// A touch 20 pixels over and 10 pixels off the drawn point still finds the same tile.
			assertArrayEquals(tile, map.convertTouchTotile(at[0] + 20, at[1] - 10, true));
		}
	}
}
