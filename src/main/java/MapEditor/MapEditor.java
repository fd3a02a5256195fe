/*
 * Runs the map editor: owns the map being built and switches between the tile side bar, the path
 * screen and the pause menu. The finish flag picks path mode over tile mode, and pause picks the
 * menu within path mode; input and drawing are routed by those two flags.
 */
package MapEditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.GameWorld;
import com.me.helpers.AssetLoader;
import com.me.helpers.Save;
import com.me.objects.Map;

public class MapEditor {
	
	private boolean finish;
	private boolean pause = false;
	private int gW;
	private int gH;
	private Map map;
	private GameWorld gameWorld; 
	private MeGui gui;
	private PathGui pgui;
	private EditorMenu em;
	
	public MapEditor(int gW, int gH, GameWorld gw){
		this.gW = gW;
		this.gH = gH;
		gameWorld = gw;
		map = new Map(gW, gH, 3);
		gui = new MeGui(this, gW, gH);
		pgui = new PathGui(this, gW, gH);
		em = new EditorMenu(gui, this, gW, gH);
	}
	
	public void start(){
		gui.start();
		finish = false;
		// Each start clears the map to a new 36 by 16 grid of zeros.
		map.setMap(new int[32+4][13+3]);
	}
	
	public void update(){
		
	}
	
	/**
	 * The map is always drawn first so every overlay sits on top of it.
	 */
	public void display(SpriteBatch batcher, ShapeRenderer sr){
		map.display(batcher, sr);
		if(finish){
			pgui.display(batcher, sr);
			if(pause){
				em.display(batcher, sr);
			} else {
				batcher.draw(AssetLoader.pause, 10, 10, 128, 128);
			}
		} else 
			gui.display(batcher, sr);
	}
	
	/**
	 * In path mode a paused editor ignores touch downs; the menu acts only on release.
	 */
	public void touchDown(int x, int y, int pointer){
		if(finish){
			if(!pause){
				pgui.touchDown(x, y);
			}
		}
		else
			gui.touchDown(x, y, pointer);
	}
	
	/**
	 * Drags reach only the tile side bar; path mode takes no drag input.
	 */
	public void touchDrag(int x, int y, int pointer){
		if(!finish){
			gui.touchDragged(x, y, pointer);
		}
	}
	
	public void touchUp(int x, int y, int pointer){
		if(finish){
			if(pause)
				em.touchUp(x, y, pointer);
		} else {
			gui.touchUp(x, y, pointer);
		}
	}
	public Map getMap(){
		return map;
	}
	public void pause(boolean p){
		pause = p;
	}
	/**
	 * Acts only for towers: it marks the tile when its value is 0 and holds no tower, otherwise
	 * clears the mark. EditorTT passes false, so its calls change nothing.
	 */
	public void markTile(int x, int y, boolean isTower){
		if(isTower){
			if(map.getTileAt(map.convertTouchTotile(x, y, true)[0], map.convertTouchTotile(x, y, true)[1]) == 0 && !map.testForTower(map.convertTouchTotile(x, y, true)[0], map.convertTouchTotile(x, y, true)[1]))
				map.markTile(map.convertTouchTotile(x, y, true)[0], map.convertTouchTotile(x, y, true)[1]);
			else 
				map.unMark();
		} 
	}
	
	public void leave(){
		gameWorld.setScreen(0);
	}
	
	//FINSIH THINGS
	public void setFinishing(boolean f){
		finish = f;
		if(f) pgui.start();
	}
	
	/////////////////////////////////////////////////////////////////////////////
	////SAVING GAME
	/////////////////////////////////////////////////////////////////////////////
	public void save(int[][] map, int[][] nodes){
		// The new map is stored under the next number after the saved count, then the device
		// vibrates 100 ms and the editor returns to screen 0.
		Save.save(map, nodes, Save.loadNumMaps()+1);
		Gdx.input.vibrate(100);
		this.leave();
	}
}
