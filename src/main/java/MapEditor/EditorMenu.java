/*
 * Draws a centred pause panel with four stacked labels and turns a released touch on one of them
 * into an editor action. The buttons are laid out once in the constructor with the same spacing
 * rule that display uses, so hit areas line up with the drawn labels.
 */
package MapEditor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.AssetLoader;
import com.me.objects.Btn;

public class EditorMenu {
	
	private MapEditor me;
	private MeGui gui;
	private int gW;
	private int gH;
	private int x;
	private int y;
	private int w;
	private int h;
	private Btn[] slot = new Btn[4];
	String[] labels = {"Resume","Create Path", "Edit Tiles", "Leave"};
	
	public EditorMenu(MeGui gui, MapEditor me, int gW, int gH){
		this.gW = gW;
		this.gH = gH;
		this.gui = gui;
		this.me = me;
		// The panel is half the screen in each direction and centred; with gW 1920 it is 960 wide
		// at x 480.
		w = gW/2;
		h = gH/2;
		x = gW/2-w/2;
		y = gH/2-h/2;
		int shiftY = 75;
		for(int i = 0; i < 4; i++){
			int w = AssetLoader.getHitBox1(labels[i], 0.4f)[0];
			int h = AssetLoader.getHitBox1(labels[i], 0.4f)[1];
			// Each button spans the label plus 100 on each side and 10 above and below, so it
			// stays easy to tap.
			slot[i] = new Btn(gW/2-w/2-100, (y+shiftY-10), w+200, h+20);
			shiftY+=AssetLoader.getHitBox1(labels[i], 0.4f)[1]+40;
		}
	}
	
	//DISPLAY
	public void display(SpriteBatch  batcher, ShapeRenderer sr){
		// The sprite batch must be ended before the shape renderer begins and restarted after it,
		// since the two cannot draw at once.
		batcher.end();
		sr.begin(ShapeRenderer.ShapeType.Filled);
		sr.setColor(Color.WHITE);
		sr.rect(x, y, w, h);
		sr.end();
		batcher.begin();
		int shiftY = 75;
		for(int i = 0; i < 4; i++){
			int shiftX = AssetLoader.getHitBox1(labels[i], 0.4f)[0];
			AssetLoader.displayWords1(batcher, labels[i], gW/2-shiftX/2, y+shiftY, w, false, 0.4f, Color.BLACK);
			shiftY+=AssetLoader.getHitBox1(labels[i], 0.4f)[1]+40;
			batcher.draw(AssetLoader.g, x+150, (y+shiftY-20), w-300, 1);
		}
	}
	
	//CHECKS IF A SINGULAR TUPLE HAS BEEN HIT BY ANOTHER
	public boolean hit(int x, int y, int x2, int y2, int w, int h){
		if(x > x2 && y > y2 && x < x2 + w && y < y2 + h)
			return true;
		return false;
	}
	
	//TOUCH UP - Begins a new task
	public void touchUp(int x, int y, int pointer){
		int hit = 0;
		boolean hitBtn = false;
		// Every slot is tested, so if hit areas overlapped the highest index would win.
		for(int i = 0; i < 4; i++){
			if(slot[i].hit(x, y, pointer)){
				hit = i;
				hitBtn = true;
			}
		}
		if(hitBtn){
			AssetLoader.playSound(1);
			// Resume only unpauses; Create Path switches the editor to path mode; Edit Tiles
			// returns to tile mode; Leave exits the editor.
			switch(hit){
			case 0:
				gui.setPuased(false);
				break;
			case 1:
				me.setFinishing(true);
				gui.setPuased(false);
				break;
			case 2:
				me.setFinishing(false);
				gui.setPuased(false);
				break;
			case 3:
				me.leave();
				break;
			}
		}
	}
}
