/*
 * Loads a hex-style tile grid and its path nodes, then draws the grid and keeps the towers placed
 * on it. Map numbers up to 3 are parsed from bundled text files, and higher numbers come from
 * Save. Towers live in two lists: the Tower objects, which are updated and drawn, and the grid
 * coordinates used for occupancy checks. addTower(x, y, Tower) turns a touch point into the
 * nearest tile, accepts it only if the tile value is 0 and the tile is free, then starts the tower
 * and re-sorts the objects by y for drawing.
 */
package com.me.objects;

import Towers.Tower;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.AssetLoader;
import com.me.helpers.Save;

import java.util.ArrayList;

public class Map {

	/**
	 * Tile indices into AssetLoader.t, stored as [row][column]; getTileAt and setTileAt take (x,
	 * y) and swap them to [y][x].
	 */
	private int[][] map;
	private int mapNum;
	/**
	 * Each entry is {x, y} in the order it was read from the node file or from Save.
	 */
	private int[][] nodes;
	/**
	 * While marked is set, display draws t[36] at (mx, my) in place of that tile; unMark clears
	 * only the flag.
	 */
	private boolean marked = false;
	private int mx = 0;
	private int my = 7;
	private int pX = 0;
	private int pY = 0;

	/**
	 * Grid coordinates {x, y} of occupied tiles, searched by testForTower; a sort reorders only
	 * towerStorage, so index i here need not match index i there.
	 */
	private ArrayList<int[]> towers = new ArrayList<int[]>();
	private ArrayList<Tower> towerStorage = new ArrayList<Tower>();

	public Map(int gW, int gH, int mapNum) {
		load(mapNum);
	}

	public void setMap(int newM) {
		load(newM);
	}

	/**
	 * Empties both tower lists but keeps the loaded grid and nodes.
	 */
	public void start() {
		towerStorage = new ArrayList<Tower>();
		towers = new ArrayList<int[]>();
	}
	
	/**
	 * Reloads the grid first, then restores the saved towers and their coordinates in the order
	 * given.
	 */
	public void startOffLoad(Tower[] storedTowers, int[][] towerCoords, int mapNumber) {
		load(mapNumber);
		towerStorage = new ArrayList<Tower>();
		towers = new ArrayList<int[]>();

		for(int i = 0; i < storedTowers.length; i++) {
			towerStorage.add(storedTowers[i]);
		}
		
		for(int i = 0; i < towerCoords.length; i++) {
			towers.add(towerCoords[i]);
		}
	}

	public void load(int num) {
		this.mapNum = num;

		if(num <= 3) {

			FileHandle file = Gdx.files.internal("data/map" + num + ".txt");
			String text = file.readString();

			ArrayList<ArrayList<Integer>> mapList = new ArrayList<ArrayList<Integer>>();

			boolean eos = false;
			int pos = 0;
			// Each pass reads one row; the loop ends when substring reads past the end of the text
			// and throws, which the outer catch turns into eos.
			while(!eos) {
				try {

					String test1 = text.substring(pos, pos + 1);

					if(test1.equals(null)) {
						eos = true;
					}
					else {
						ArrayList<Integer> line = new ArrayList<Integer>();
						boolean eol = false;

						while(!eol) {
							String test  = text.substring(pos, pos + 1);
							// A row ends at "L"; at a "_" separator or a line break, loadTile
							// returns text that parseInt rejects, so the inner catch swallows it
							// and pos just steps on.
							if(test.equals("L") || test.equals("")) {
								eol = true;
							}
							else {
								try {
									int tile = Integer.parseInt(loadTile(text, pos));

									// two-digit tiles take an extra character
									if(tile > 9) {
										pos++;
									}

									line.add(tile);
								}
								catch(Exception e) {}
							}
							pos++;
						}

						mapList.add(line);
					}

				}
				catch(Exception e) {
					eos = true;
				}
			}

			// The array takes the row count and the width of the first row, and every row is
			// copied using that width.
			map = new int[mapList.size()][mapList.get(0).size()];
			for(int i = 0; i < mapList.size(); i++) {
				for(int j = 0; j < mapList.get(0).size(); j++) {
					map[i][j] = mapList.get(i).get(j);
				}
			}

			FileHandle fileNodes = Gdx.files.internal("data/map" + num + "N.txt");
			String textNodes = fileNodes.readString();

			ArrayList<int[]> nodeList = new ArrayList<int[]>();

			eos = false;
			pos = 0;

			// Each node is "x", one separator, "y", then "L" and a line break; e.g. "3_12L\n..."
			// gives {3, 12}, pos moving 0 to 2 to 6.
			while(!eos && pos < textNodes.length()) {
				int[] coord = new int[2];

				String test = textNodes.substring(pos, pos + 1);

				boolean isNumber = false;

				try {
					Integer.parseInt(test);
					isNumber = true;
				}
				catch(Exception e) {}

				if(isNumber) {

					coord[0] = Integer.parseInt(loadTile(textNodes, pos));

					if(coord[0] > 9) {
						pos++;
					}

					// Steps over the last digit of x and the one separator character.
					pos+=2;

					coord[1] = Integer.parseInt(loadTile(textNodes, pos));

					if(coord[1] > 9) {
						pos++;
					}

					// Steps over the last digit of y, the "L" and the line break.
					pos+=3;

					nodeList.add(coord);
				}
				else {
					eos = true;
				}

			}

			nodes = new int[nodeList.size()][2];

			for(int i = 0; i < nodeList.size(); i++) {
				nodes[i][0] = nodeList.get(i)[0];
				nodes[i][1] = nodeList.get(i)[1];
			}
		}
		else {
			map = Save.loadMap(num);
			nodes = Save.loadNodes(num);
		}
	}

	// reads characters from pos until a "_" or "L" separator
	public String loadTile(String text, int pos) {
		// Builds the digits recursively, e.g. "12_3" from 0 gives "1" + "2" + "" = "12"; with no
		// separator before the end, substring throws.
		String ch = text.substring(pos, pos + 1);
		String result = "";
		if(!(ch.equals("_") || ch.equals("L"))) {
			result += ch;
			result += loadTile(text, pos + 1);
		}
		return result;
	}

	public void update() {
		for (int i = 0; i < towerStorage.size(); i++) {
			towerStorage.get(i).update();
		}
	}
	
	public void display(SpriteBatch batcher, ShapeRenderer sr) {
		// Toggled after each row, so row 0 is unshifted and odd rows are drawn half a tile width
		// to the right.
		boolean in = false;
		for(int y = 0; y < map.length; y++) {
			for(int x = 0; x < map[y].length; x++) {
				int newX = x * AssetLoader.t[0].getRegionWidth();
				if(in) {
					newX += (int)(AssetLoader.t[0].getRegionWidth() / 2.0);
				}

				if(marked && mx == x && my == y) {
					if(mx == x && my == y) {
						batcher.draw(AssetLoader.t[36], newX - AssetLoader.t[map[0][0]].getRegionWidth(), (((AssetLoader.t[0].getRegionHeight() * y) / 3) - (AssetLoader.t[36].getRegionHeight() - AssetLoader.t[0].getRegionHeight())) - AssetLoader.t[map[0][0]].getRegionHeight());
					}
				}
				else {
					// Rows step down by a third of the base tile height; subtracting the extra
					// height of a taller tile keeps bottoms aligned, and every tile is offset by
					// the size of tile map[0][0].
					batcher.draw(AssetLoader.t[map[y][x]], newX - AssetLoader.t[map[0][0]].getRegionWidth(), (((AssetLoader.t[0].getRegionHeight() * y) / 3) - (AssetLoader.t[map[y][x]].getRegionHeight() - AssetLoader.t[0].getRegionHeight())) - AssetLoader.t[map[0][0]].getRegionHeight());
				}
			}
			if(in) {
				in = false;
			}
			else {
				in = true;
			}
		}
	}

	public void displayTowers(SpriteBatch batcher, ShapeRenderer sr) {
		// Visiting the grid row by row draws towers in lower rows after, and so over, those in
		// earlier rows.
		for (int y = 0; y < map.length; y++) {
			for (int x = 0; x < map[y].length; x++) {
				for (int i = 0; i < towerStorage.size(); i++) {
					if (towerStorage.get(i).getGridX() == x && towerStorage.get(i).getGridY() == y) {
						towerStorage.get(i).display(batcher, sr);
					}
				}
			}
		}
	}
	
	public void displayProjectiles(SpriteBatch batcher, ShapeRenderer sr) {
		for (int i = 0; i < towers.size(); i++) {
			towerStorage.get(i).displayProjectiles(batcher, sr);
			towerStorage.get(i).displayRange(batcher);
		}
	}

	public int[] convertTouchTotile(int posX, int posY, boolean exact) {
		// Brute-force search for the tile whose screen position is closest; a point 1000 or more
		// away from every tile returns {0, 0}, and on a tie the first tile found is kept.
		int minDist = 1000;
		int[] xy = new int[2];

		for(int x = 0; x < map[0].length; x++) {
			for(int y = 0; y < map.length; y++) {

				int dist = (int)dist(posX, posY, getXYFromTile(x, y, exact)[0], getXYFromTile(x, y, exact)[1]);

				if(minDist > dist) {
					minDist = dist;
					xy[0] = x;
					xy[1] = y;
				}
			}
		}

		return xy;
	}

	public void addTower(int x, int y) {
		int[] cor = {x, y};
		towers.add(cor);
	}

	public boolean testForTower(int gridX, int gridY) {
		for(int i = 0; i < towers.size(); i++) {
			if(gridX == towers.get(i)[0] && gridY == towers.get(i)[1]) {
				return true;
			}
		}
		return false;
	}
	
	public Tower getTowerAt(int gridX, int gridY) {
		for(int i = 0; i < towers.size(); i++) {
			if(gridX == towerStorage.get(i).getGridX() && gridY == towerStorage.get(i).getGridY()) {
				return towerStorage.get(i);
			}
		}
		return null;
	}

	public void test(int x, int y) {
		pX = x;
		pY = y;
	}

	public void markTile(int x, int y) {
		marked = true;
		mx = x;
		my = y;
	}

	public void unMark() {
		marked = false;
	}

	public int getTileAt(int x, int y) {
		return map[y][x];
	}

	public void setTileAt(int newTile, int x, int y) {
		map[y][x] = newTile;
	}

	public int[] getXYFromTile(int x, int y, boolean exact) {
		// Example with a 64x48 tile, x 2, y 3, exact: row 2, col 3, even row, rX = 192 - 64 = 128,
		// rY = 32 - 16 = 16. For y 0, row is -1 and -1 % 2 is -1, so it counts as an odd row.
		int row = y - 1;
		int col = x + 1;


		// A non-exact lookup moves one column further right.
		if(!exact) {
			col++;
		}

		// odd rows are shifted by half a tile
		int shiftedCol = row % 2 != 0 ? col - 1 : col;
		int rX = AssetLoader.t[0].getRegionWidth() * shiftedCol - AssetLoader.t[0].getRegionWidth();
		if(row % 2 != 0) {
			rX += AssetLoader.t[0].getRegionWidth() / 2;
		}
		int rY = AssetLoader.t[0].getRegionHeight() * row / 3;
		rY -= AssetLoader.t[0].getRegionHeight() / 3;

		int[] xy = {rX, rY};
		return xy;
	}

	public double dist(int x1, int y1, int x2, int y2) {
		return Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
	}

	public int[][] getNodes() {
		return nodes;
	}
	
	public boolean addTower(int x, int y, Tower t) {
		boolean added = true;
		// The touch point must map to a tile of value 0 that no tower occupies; otherwise nothing
		// is added and false is returned.
		if(getTileAt(convertTouchTotile(x, y, true)[0], convertTouchTotile(x, y, true)[1]) != 0 || testForTower(convertTouchTotile(x, y, true)[0], convertTouchTotile(x, y, true)[1])) {	
			added = false;
		}
		else {
			towerStorage.add(t);
			t.start();
			this.addTower(convertTouchTotile(x, y, true)[0], convertTouchTotile(x, y, true)[1]);
			// Sorts all of towerStorage by ascending y, since it now holds as many towers as there
			// are coordinate entries.
			quickSort(towerStorage, 0, towers.size()-1);
		}
		return added;
	}

	// sorts towers by y so they are drawn back to front
	public void quickSort(ArrayList<Tower> towers, int low, int high) {

		// Hoare-style partition around the middle tower's y; i and j cross, and the two sides are
		// sorted recursively.
		if(towers == null || towers.size() == 0){
			return;
		}
		
		if(low >= high) {
			return;
		}

		int middle = low + (high - low) / 2;
		int pivot = towers.get(middle).getY();

		int i = low, j = high;
		while(i < j) {
			while(towers.get(i).getY() < pivot) {
				i++;
			}
			while(towers.get(j).getY() > pivot) {
				j--;
			}
			if(i <= j) {
				Tower temp = towers.get(i);
				towers.set(i, towers.get(j));
				towers.set(j, temp);
				i++;
				j--;
			}
		}
		
		quickSort(towers, low, j);
		quickSort(towers, i, high);
		
	}

	/**
	 * Calls remove() on every tower at the given tile and drops the matching coordinates; the
	 * result tells only whether a Tower object matched.
	 */
	public boolean removeTower(int corX, int corY) {
		boolean found = false;
		for(int i = 0; i < towerStorage.size(); i++) {
			if(towerStorage.get(i).getGridX() == corX && towerStorage.get(i).getGridY() == corY) {
				towerStorage.get(i).remove();
				towerStorage.remove(i);
				found = true;
			}
		}

		for(int i = 0; i < towers.size(); i++) {
			if(towers.get(i)[0] == corX && towers.get(i)[1] == corY) {
				towers.remove(i);
			}
		}
		
		return found;
	}
	
	public int[][] getMap() {
		return map;
	}
	
	public void setMap(int[][] m) {
		this.map = m;
	}

	public ArrayList<Tower> getTowers() {
		return towerStorage;
	}
	
	public ArrayList<int[]> getTowerCoords(){
		return towers;
	}


}
