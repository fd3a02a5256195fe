package MapEditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Holds at most one tile at a time; calling start() again replaces it.
 */
public class EditorTT {
	
	/**
	 * EDITORTT is a tile being dragged from the editor's side bar onto the map.
	 */
	
	//VARS
	private boolean inUse;		//If the tile is being used
	private int x;		//X location on screen
	private int y;		//Y location on screen
	private int pointer;	//Number holder that identifies which finger is being used
	private int tileNum;	//Identifies which number of tile it is
	private boolean isTower = false;
	private TextureRegion img; //Img to be used
	private MapEditor me;
	
	//CONS
	public EditorTT(MapEditor me){
		this.me = me;
	}
	
	//START INITIALIZATION
	public void start(int x, int y, int pointer, int newTile, TextureRegion img){
		this.x = x;
		this.y = y;
		this.pointer = pointer;
		this.tileNum = newTile;
		this.img = img;
		isTower = false;
		inUse = true;
	}
	
	//TOUCH UP STUFF
	public boolean touchDrag(int x, int y, int pointer){
		// Only the finger that started the drag moves the tile.
		if(inUse && this.pointer == pointer){
			this.x = x;
			this.y = y;
			me.markTile(x, y, false);
			return false;
		}
		return false;
	}
	public void touchUp(int x, int y, int pointer){
		if(this.pointer == pointer && inUse){
			// Touches at x 1720 or more land on the side bar, which cancels the drop without
			// writing a tile.
			if(x < 1720){
				int[] xy = me.getMap().convertTouchTotile(x, y, true);
				me.getMap().setTileAt(tileNum, xy[0], xy[1]);
				Gdx.app.log("Transfer", "TileNum: " + tileNum + " X: " + xy[0] + " Y: " + xy[1]);
			}
			// The drag ends on release wherever the finger is.
			inUse = false;
		}
	}
	//DISPLAY FUNCTION
	public void display(SpriteBatch batcher, ShapeRenderer sr){
		if(inUse)
			batcher.draw(img, x-img.getRegionWidth()/2, y-img.getRegionHeight()/2, img.getRegionWidth(), img.getRegionHeight());
	}
}
