/*
 * Runs the editor's tile side bar: a scrollable column of tile images on the right edge, a pause
 * button, and a drag helper that carries a picked tile onto the map. Touch down either starts a
 * tile drag, starts a scroll or pauses; drag moves the scroll and the carried tile; touch up
 * commits both. When paused, drawing and releases go to its own menu instead.
 */
package MapEditor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.AssetLoader;

import java.util.ArrayList;

public class MeGui {
	
	//VARS
	private int x;
	private int y;
	private int w;
	private int h;
	private int index = 1;
	private boolean paused = false;
	/**
	 * animationY is the offset of the current scroll drag, accAnimationY the total from finished
	 * drags.
	 */
	private float animationY = 0;
	private float accAnimationY = 0;
	/**
	 * The y where the current scroll drag began.
	 */
	private int hook = 0;
	/**
	 * aniYLength is the height of all tiles with spacing; lastTilesLength the same for the last
	 * six.
	 */
	private int aniYLength = 0;
	private int lastTilesLength = 0;
	private boolean move = false;
	private int spacing = 20;
	private int starting = 20;
	private int numTiles = 36;
	private ArrayList<EditorTile> tileList = new ArrayList<EditorTile>();
	private MapEditor mapEditor;
	private int gW;
	private int gH;
	private EditorTT transfer;
	private EditorMenu em;
	
	//CONS
	public MeGui(MapEditor mapEditor, int gW, int gH){
		this.mapEditor = mapEditor;
		this.gW = gW;
		this.gH = gH;
		w = 200;
		h = gH;
		x = gW-w;
		y = 0;
		transfer = new EditorTT(mapEditor);
		// This menu is separate from the one MapEditor owns; both act on the same editor.
		em  = new EditorMenu(this, mapEditor, gW, gH);
		// Tiles are stacked from 20 down, each spaced by its height plus 20; three tiles of height
		// 100 start at 20, 140 and 260.
		float acc = starting;
		for(int i = 0; i < numTiles; i++){
			TextureRegion img = AssetLoader.t[i];
			int h = img.getRegionHeight();
			int w = img.getRegionWidth();
			tileList.add(new EditorTile(x, 0,w, h, img, i));
			h = tileList.get(i).getH();
			tileList.get(i).setAnimationY(acc);
			acc+=spacing+h;
			aniYLength+=spacing+h;
			if(i >= numTiles - 6)
				lastTilesLength+=spacing+h;
		}
	}
	
	//START
	public void start(){
		paused = false;
		animationY = 0;
		accAnimationY = 0;
	}
	
	//DISPLAY
	public void display(SpriteBatch batcher, ShapeRenderer sr){
		if(!paused){
			batcher.draw(AssetLoader.side, x, 0);
			batcher.draw(AssetLoader.g, x, y, w, gH);
			for(int i = 0; i < tileList.size(); i++)
				tileList.get(i).display(batcher, sr);
			transfer.display(batcher, sr);
			batcher.draw(AssetLoader.g, x, 0);
			batcher.draw(AssetLoader.pause, x+(w-128)/2, gH-128-10, 128, 128);
		} else {
			batcher.draw(AssetLoader.g, 0, 0, gW, gH);
			em.display(batcher, sr);
		}
	}
	
	//TOUCHES
	public boolean touchDown(int x, int y, int pointer){
		boolean hit = false;
		if(!paused){
			// The pause button area is the panel's width above gH minus 138; the tile loop still
			// runs after pausing.
			if(x > this.x && y > gH-128-10){
				paused = true;
				AssetLoader.playSound(1);
				mapEditor.pause(true);
			}
			// Each tile hit restarts the carried tile, so with several hits the last one is
			// carried.
			for(int i = 0; i < tileList.size(); i++){
				if(tileList.get(i).touchDown(x, y, pointer)){
					transfer.start(x, y, pointer, tileList.get(i).getTile(), tileList.get(i).getImg());
					AssetLoader.playSound(0);
					hit = true;
				}
			}
			// A touch in the panel below y 900 that misses every tile starts a scroll from this y.
			if(x > this.x && y < 900 && !hit){
				hook = y;
				move = true;
				return true;
			}
			move = false;
			// Any touch on the panel is reported as handled even when nothing was hit.
			if(x > this.x)
				return true;
			else
				return hit;
		} else {
			return true;
		}
	}
	
	public boolean touchDragged(int x, int y, int pointer){
		boolean hit = false;
		for(int i = 0; i < tileList.size(); i++){
			if(tileList.get(i).touchDrag(x, y, pointer)){
				mapEditor.getMap().unMark();
				hit = true;
			}
		}
		// The offset is clamped so the total lies between 0 and the negative of all tiles but the
		// last six.
		if(move){
			animationY = y-hook;
			// Scroll is clamped between 0 and -(aniYLength - lastTilesLength), so the last tiles stay
			// in view.
			if(animationY+accAnimationY < (-aniYLength)+lastTilesLength)
				animationY = (-aniYLength)+lastTilesLength-accAnimationY;
			if(animationY+accAnimationY > 0)
				animationY = 0-accAnimationY;
			// Every tile is repositioned from the top using the same stacking rule as the
			// constructor.
			float acc = starting;
			for(int i = 0; i < tileList.size(); i++){
				int h = tileList.get(i).getH();
				tileList.get(i).setAnimationY(animationY+accAnimationY+acc);
				acc+=spacing+h;
			}
		}
		// A drag over the panel clears the map's mark and is reported as handled; elsewhere it is
		// not.
		if(!transfer.touchDrag(x, y, pointer)){
			if(x > this.x){
				mapEditor.getMap().unMark();
				return true;
			} else {
				return false;
			}
		} else {
			if(hit)
				return true;
			else
				if(x > this.x){
					mapEditor.getMap().unMark();
					return true;
				} else {
					return false;
				}
		}
	}
	
	/**
	 * Tile and carried-tile releases both run, so a drop over the map places the carried tile.
	 */
	public void touchUp(int x, int y, int pointer){
		if(!paused){
			for(int i = 0; i < tileList.size(); i++){
				tileList.get(i).touchUp(x, y, pointer);
			}
			// Adds the finished drag offset to the total once, so a later tap or tile drag adds none.
			accAnimationY+=animationY;
			animationY = 0;
			transfer.touchUp(x, y, pointer);
		} else {
			em.touchUp(x, y, pointer);
		}
	}
	/**
	 * Keeps the editor's pause flag in step with the bar's own.
	 */
	public void setPuased(boolean p){
		this.paused = p;
		mapEditor.pause(p);
	}
}
