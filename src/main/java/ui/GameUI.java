/*
 * Runs the in-game side panel, a 200 px strip at the right edge. It holds a scrollable column of
 * tower tiles, the XP bar, wave, money and health readouts and a start-wave button; while paused
 * it draws the pause menu instead. Buying starts a TransferTile drag, and TowerUI handles a tower
 * chosen on the map through startTowerUI. XP is persisted through Save and sets how many levelList
 * towers are unlocked; addXP triggers levelUp to rebuild the tiles. The touch methods return
 * whether the panel consumed the event, so the caller passes the rest to the map.
 */
package ui;

import Towers.ArrowTower;
import Towers.HighAattackSpeedTower;
import Towers.LightningTower;
import Towers.MissileTower;
import Towers.MoneyTower;
import Towers.RadioTower;
import Towers.SlowTower;
import Towers.SniperTower;
import Towers.Tower;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.helpers.Save;
import com.me.helpers.Wave;
import com.me.screens.Camera;

import java.util.ArrayList;

public class GameUI {
	private int index = 1;
	private boolean paused = false;
	/**
	 * Offset of the scroll drag in progress, measured from hook.
	 */
	private float animationY = 0;
	/**
	 * Sum of the offsets of all finished scroll drags, folded in by touchUp.
	 */
	private float accAnimationY = 0;
	private int hook = 0;
	/**
	 * Total stacked height of all tiles, each counted as spacing plus its height.
	 */
	private int aniYLength = 0;
	private int lastTilesLength = 0;
	private boolean move = false;
	private int spacing = 80;
	private int starting = 20;
	/**
	 * Unlockable towers in unlock order; level n unlocks the first n.
	 */
	private ArrayList<Tower> levelList = new ArrayList<Tower>();
	private ArrayList<Tower> towerList = new ArrayList<Tower>();
	private ArrayList<UITile> tileList = new ArrayList<UITile>();
	private Game g;
	private int gW;
	private int gH;
	private int difficulty;
	private PauseMenu pm;
	private int w;
	private int h;
	private int x;
	private int y;
	private TransferTile transfer;
	private int xp;
	private int level;
	private TowerUI tui;

	public GameUI(Game g, int gW, int gH,int dif) {
		this.g = g;
		this.gW = gW;
		this.gH = gH;
		this.difficulty = dif;
		pm = new PauseMenu(this, g, gW, gH);
		w = 200;
		h = gH;
		x = gW - w;
		y = 0;

		transfer = new TransferTile(g);
		// The level is read from the saved XP before the lists are built, so unlocked towers
		// appear from the start.
		xp=Save.loadXP();
		level=checkLevel(xp);
		levelList.add(new LightningTower(0, 0, g,dif));
		levelList.add(new SlowTower(0, 0, g,dif));
		levelList.add(new RadioTower(0, 0, g,dif));
		levelList.add(new MoneyTower(0, 0, g,dif));
		levelList.add(new HighAattackSpeedTower(0, 0, g,dif));
		levelList.add(new SniperTower(0, 0, g,dif));
		towerList.add(new ArrowTower(0, 0, g,dif));
		towerList.add(new MissileTower(0, 0, g,dif));
		// Arrow and Missile are always offered, plus the first min(level, 6) unlockables; level 3
		// adds Lightning, Slow and Radio for five tiles.
		int i =0;
		while(i<level&&i<levelList.size()){
			towerList.add(levelList.get(i));
			i++;
		}
		// Tiles stack downward from y 20, each 80 px below the previous one's bottom; three 100 px
		// tiles sit at 20, 200 and 380.
		float acc = starting;
		for (i = 0; i < towerList.size(); i++) {
			int tileHeight = towerList.get(i).icon().getRegionHeight();
			int tileWidth = towerList.get(i).icon().getRegionWidth();
			tileList.add(new UITile(x, 0, tileWidth, tileHeight, towerList
					.get(i).icon(), towerList.get(i)));
			tileHeight = tileList.get(i).getH();
			tileList.get(i).setAnimationY(acc);
			acc += (spacing + tileHeight);
			aniYLength += spacing + tileHeight;
			// lastTilesLength sums the last three tiles' extents less 50. It is the scroll slack that
			// still leaves the final tiles on screen.
			if (i >= towerList.size() - 3) {
				lastTilesLength += spacing + tileHeight;
			}
		}
		lastTilesLength -= 50;
		tui=new TowerUI(g,gW,gH,w);
	}

	/**
	 * Pushes the new difficulty into every listed tower, which serve as the templates the tiles
	 * clone on purchase.
	 */
	public void startGame(int difficulty) {
		paused = false;
		animationY = 0;
		accAnimationY = 0;
		this.difficulty=difficulty;
		for(int i=0;i<towerList.size();i++){
			towerList.get(i).setDifficulty(difficulty);
		}
	}

	public void displayWithZoom(SpriteBatch batcher, Camera c) {
		transfer.displayWithZoom(batcher, c);
	}

	public void display(SpriteBatch batcher, ShapeRenderer sr) {
		if (paused == false) {
			batcher.draw(AssetLoader.side, x, 0);
			batcher.draw(AssetLoader.g, x, y, w, gH);
			for (int i = 0; i < tileList.size(); i++) {
				tileList.get(i).display(batcher, sr);
			}
			transfer.display(batcher, sr);
			tui.display(batcher,sr);
			batcher.draw(AssetLoader.g, x, 0);
			batcher.draw(AssetLoader.pause, 10, 10, 128, 128);
			// The batch is ended so the ShapeRenderer can fill the XP bar, then restarted for the
			// text. At level 1 with 500 XP the fill is (500+280)/(1025+280) of the 180 px bar,
			// about 108 px.
			batcher.end();
			sr.begin(ShapeRenderer.ShapeType.Filled);
			sr.setColor(Color.RED);
			sr.rect(x + 10, 665, gW - x - 20, 10);
			sr.setColor(Color.GREEN);
			float lvlXP = xp - getLevelXP(level);
			float reqXP = getLevelXP(level + 1) - getLevelXP(level);
			float per = lvlXP / reqXP;
			float progress = per * (gW - x - 20);
			sr.rect(x + 10, 665, progress, 10);
			sr.end();
			batcher.begin();
			AssetLoader.displayWords1(batcher, level + "", x+10 + AssetLoader.getHitBox1(level + "", 0.2f)[0]/2, 700, w, true, 0.2f, Color.WHITE);
			AssetLoader.displayWords1(batcher, (level + 1) + "", gW-10-AssetLoader.getHitBox1((level+1)+"",0.2f)[0]/2, 700, w, true, 0.2f, Color.WHITE);
			// The next unlock's icon is shown only while index level is still inside levelList.
			if(level+1<=levelList.size())batcher.draw(levelList.get(level).icon(), x + w / 2 - 25, 685, 50, 50);
			AssetLoader.displayWords1(batcher, "Wave", x + w / 2, 780, w, true,
					0.2f, Color.WHITE);
			AssetLoader.displayWords1(batcher, "" + Wave.getNumWave(), x + w
					/ 2, 830, w, true, 0.2f, Color.WHITE);
			AssetLoader.displayWords1(batcher, "$" + g.getMoney(), x + w / 2, 880, w*2, true,
					0.2f, Color.YELLOW);
			AssetLoader.displayWords1(batcher, "+" + g.getHealth(), x + w / 2, 930, w,
					true, 0.2f, new Color(1, 0, 0.35f, 1));
			// Drawn only between waves; touchDown starts the wave on a panel tap below y 900.
			if (Wave.isWaveRunning() == false) {
				batcher.draw(AssetLoader.startWave, x+w/2- (AssetLoader.startWave
						.getRegionWidth()/2), gH - 20
						- AssetLoader.startWave.getRegionHeight());

			}

		} else {
			batcher.draw(AssetLoader.g, 0, 0, gW, gH);
			pm.display(batcher, sr);
		}
	}

	/**
	 * Returns false only for a touch left of the panel that hit no tile and that TowerUI did not
	 * take; the top-left 150 px corner pauses.
	 */
	public boolean touchDown(int x, int y, int pointer) {
		boolean handled = true;
		boolean hit = false;
		if (paused == false) {
			if (x < 150 && y < 150) {
				paused = true;
				g.pause(paused);
				pm.pause();
				AssetLoader.playSound(1);
			}
			for (int i = 0; i < tileList.size(); i++) {
				if (tileList.get(i).touchDown(x, y, pointer)) {
					// A tile tap counts as handled even when money is short, but the drag transfer
					// starts only if the tower is affordable.
					if (g.getMoney() >= tileList.get(i).getTower().cost()) {
						transfer.start(x, y, pointer, 0,
								tileList.get(i).getImg(), true, tileList.get(i)
										.cloneTower());
						AssetLoader.playSound(0);
					}
					hit = true;
				}
			}
			if (x > this.x && y > 900 && Wave.isWaveRunning() == false) {
				Wave.startWave();
				AssetLoader.playSound(1);
				
			} else if (x > this.x && y < 900 && hit == false) {
				hook = y;
				animationY = 0;
				move = true;
			} else {
				move = false;
				if(tui.touchDown(x, y, pointer)==false){
					if (x <= this.x && !hit) {
						handled = false;
	
					}
				}
			}
		}
		return handled;
	}

	public boolean touchDragged(int x, int y, int pointer, Camera camera) {
		boolean handled;
		boolean hit = false;
		for (int i = 0; i < tileList.size(); i++) {
			if (tileList.get(i).touchDrag(x, y, pointer)) {
				g.getMap().unMark();
				hit = true;
			}
		}
		if (move) {
			// The drag offset is clamped so the tile column can't scroll above its first tile or
			// past the lastTilesLength slack at the bottom.
			animationY = y - hook;
			// With five 100 px tiles, aniYLength is 900 and lastTilesLength is 3*180-50 = 490, so
			// the combined offset stops at -410.
			if (animationY + accAnimationY < -aniYLength + lastTilesLength) {
				animationY = -aniYLength + lastTilesLength - accAnimationY;
			}
			if (animationY + accAnimationY > 0) {
				animationY = 0 - accAnimationY;
			}
			float acc = starting;
			for (int i = 0; i < tileList.size(); i++) {
				int tileHeight = tileList.get(i).getH();
				// Each drag event re-places every tile from the combined offset using the same
				// stacking as the constructor.
				tileList.get(i).setAnimationY(animationY + accAnimationY + acc);
				acc += (spacing + tileHeight);
			}
		}
		tui.touchDrag(x, y, pointer);
		// A drag over the panel, or one that started on a tile, is consumed, and the panel cases
		// clear the map's marking; a drag over the map is passed on.
		if (transfer.touchDrag(x, y, pointer, camera)==false){
			if (x > this.x) {
				handled = true;
				g.getMap().unMark();
			} else {
				handled = false;
			}
		}
		else if (hit == true) {
			handled = true;
		} else if (x > this.x) {
			handled = true;
			g.getMap().unMark();
		} else {
			handled = false;
		}
		return handled;
	}
	public void startTowerUI(int gridX,int gridY,Tower t){
		tui.start(gridX,gridY,t);
	}
	public void touchUp(int x, int y, int pointer, Camera camera) {
		if (paused == false) {
			for (int i = 0; i < tileList.size(); i++) {
				tileList.get(i).touchUp(x, y, pointer);
			}
			if (move == true) {
				// Folding the gesture's offset into accAnimationY lets the next scroll continue
				// from where this one ended.
				accAnimationY += animationY;
				move = false;
			}
			// Converts screen coordinates to world coordinates by zooming about the screen center
			// and adding the camera position. With zoom 0.5, sW 1920 and camera x 0, screen x 100
			// becomes 530. The raw x is passed too.
			transfer.touchUp(
					(int) (x * camera.cam.zoom
							+ ((camera.sW / 2f) - (camera.sW / 2f) * camera.cam.zoom) + camera
								.getPos().x),
					(int) (y
							* camera.cam.zoom
							+ ((camera.sH / 2f) - (camera.sH / 2f) * camera.cam.zoom) + camera
								.getPos().y), pointer, x);
			tui.touchUp(x, y, pointer);

		} else {
			pm.touchUp(x, y, pointer);
		}
	}

	public void setPaused(boolean pause) {
		this.paused = pause;
		g.pause(pause);
	}
	/**
	 * Cumulative XP for a level: 120 plus, for each i below level, 400·i^0.4·ln(i+70)−400
	 * truncated; levels below 1 need 0. Level 1 needs -280, level 2 needs 1025 and level 3 needs
	 * 2882.
	 */
	public int getLevelXP(int level){
		int reqXP;
		if(level<1)reqXP=0;
		else{
			reqXP=120;
			for(int i=0;i<level;i++){
				int levelXP=(int)(400*Math.pow(i,0.4)*(Math.log(i+70))-400);
				reqXP+=levelXP;
			}
		}
		return reqXP;
	}
	/**
	 * Counts the thresholds that xp strictly exceeds, so 0 XP is already level 1, and XP equal to
	 * a threshold stays below it.
	 */
	public int checkLevel(int xp){
		int level=0;
		while(xp>getLevelXP(level+1)){
			level++;
		}
		return level;
	}
	public void addXP(int num){
		// Every gain is saved at once; the tiles are rebuilt only when the level rises.
		xp+=num;
		Save.saveXP(xp);
		int newLevel = checkLevel(xp);
		if(newLevel>level){
			level = newLevel;
			levelUp();
		}
	}
	/**
	 * Rebuilds the tower list and tiles from scratch for the new level, at the stored scroll
	 * offset.
	 */
	public void levelUp(){
		int i;
		towerList=new ArrayList<Tower>();
		tileList=new ArrayList<UITile>();
		towerList.add(new ArrowTower(0, 0, g,difficulty));
		towerList.add(new MissileTower(0, 0, g,difficulty));
		i=0;
		while(i<level&&i<levelList.size()){
			// Difficulty is reapplied because these template towers keep whatever difficulty they
			// were last given.
			levelList.get(i).setDifficulty(difficulty);
			towerList.add(levelList.get(i));
			i++;
		}


		// The lengths are reset before re-summing, and tiles are placed at accAnimationY so the
		// column keeps its settled scroll position.
		aniYLength = 0;
		lastTilesLength=0;
		float acc = starting;
		for (i = 0; i < towerList.size(); i++) {
			int tileHeight = towerList.get(i).icon().getRegionHeight();
			int tileWidth = towerList.get(i).icon().getRegionWidth();
			tileList.add(new UITile(x, 0, tileWidth, tileHeight, towerList
					.get(i).icon(), towerList.get(i)));
			tileHeight = tileList.get(i).getH();
			tileList.get(i).setAnimationY(accAnimationY + acc);
			acc += (spacing + tileHeight);
			aniYLength += spacing + tileHeight;
			if (i >= towerList.size() - 3) {
				lastTilesLength += spacing + tileHeight;
			}
		}
		lastTilesLength -= 50;
		Gdx.app.log("","L: "+aniYLength);
	}
}
