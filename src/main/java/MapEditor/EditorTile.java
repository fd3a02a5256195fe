/*
 * Holds one tile picture in the editor's side bar, scaled to a fixed width and shifted by the
 * bar's scroll offset. Touch methods test the shifted box, record which finger hit it and keep the
 * pushed flags that the bar reads.
 */
package MapEditor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class EditorTile {
	
	//VARS
	private int x;			//X & Y location 
	private int y;			//
	private int h;			//Height & width
	/**
	 * Static, so every tile shares the same drawn width of 125.
	 */
	private static int w = 125;
	private int pointer;	//Finger used to touch
	private TextureRegion tr; //Image to use
	private float animationY = 0; //Shift variable for scolling
	private float animationX = 0; //Shift variable for scrolling if its too far
	/**
	 * Scroll offsets past this value also slide the tile sideways by the excess.
	 */
	private int nodeY = 700; //The point where animation Y turns to animation X
	private int tile = 0;
	private boolean isPushed = false;
	private boolean initialPush = false;
	
	//CONS
	public EditorTile(int x, int y, int w, int h, TextureRegion tr, int tile){
		// Height keeps the image's aspect ratio: a 250 by 500 image gives ratio 2.0 and a drawn
		// height of 250. The tile is centred in a 200 wide strip, so x is shifted by 100 minus 62.
		double ratio = (double)h/w;
		this.h = (int)(ratio*this.w);
		this.x = x+100-this.w/2;
		this.y = y;
		this.tr = tr;
		this.tile = tile;
	}
	
	public void display(SpriteBatch batcher, ShapeRenderer sr){
		batcher.draw(tr,x+animationX,y+animationY,w,h);
	}
	
	public void setAnimationY(float ay){
		// For example ay 750 gives animationY 750 and animationX 50, while ay 600 leaves
		// animationX at 0.
		if(ay <= nodeY){
			animationY = ay;
			animationX = 0;
		} else {
			animationY = ay;
			animationX = ay - nodeY;
		}
	}
	
	/////////////////////////////////////////////////////////////
	//TOUCHING
	/////////////////////////////////////////////////////////////
	public boolean touchDown(int x, int y, int pointer){
		boolean result = true;
		if(hit(x, y, pointer)){
			initialPush = true;
			isPushed = true;
		} else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Tests the box after scroll shifts; a hit records the finger as the tile's pointer, a miss
	 * clears isPushed.
	 */
	public boolean hit(int x, int y, int pointer){
		boolean result = false;
		if(x > this.x + animationX && x < this.x + w + animationX && y > this.y + animationY && y < this.y + animationY + h){
			this.pointer = pointer;
			result = true;
		} else {
			isPushed = false;
		}
		return result;
	}
	
	public boolean touchDrag(int x, int y, int pointer){
		boolean result = true;
		if(hit(x, y, pointer)){
			isPushed = true;
		} else {
			result = false;
		}
		return result;
	}
	
	public void touchUp(int pointer){
		if(this.pointer == pointer){
			isPushed = false;
			initialPush = false;
		}
	}
	
	/**
	 * Only the finger recorded by the last hit can release the tile; the result says whether it
	 * was still over the tile.
	 */
	public boolean touchUp(int x, int y, int pointer){
		boolean hit = false;
		if(this.pointer == pointer){
			hit = hit(x, y, pointer);
			isPushed = false;
			initialPush = false;
		}	
		return hit;
	}
	public boolean wasInitiallyPressed(){
		return initialPush;
	}

	/////////////////////////////////////////////////////////////
	//GETTERS / SETTERS
	/////////////////////////////////////////////////////////////
	
	public boolean isPushed(){
		return isPushed;
	}
	
	public void setPushed(boolean pushed){
		isPushed = pushed;
	}
	
	public TextureRegion getImg(){
		return tr;
	}
	public int getTile(){
		return tile;
	}
	public int getH(){
		return h;
	}
}
