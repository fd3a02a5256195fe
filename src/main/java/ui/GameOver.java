/*
 * Reuses the pause menu layout as a game-over panel. show swaps in four labels that include the
 * wave reached and rebuilds the buttons so their boxes fit the new text. display lays
 * AssetLoader.g over the whole screen before drawing the panel.
 */
package ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;

public class GameOver extends PauseMenu{
	public GameOver(GameUI gui,Game g,int gW, int gH){
		super(gui,g,gW,gH);
	}
	public void show(int wave){
		String[] newLabels={"Game Over","Wave: "+wave,"Restart","Leave"};
		labels = newLabels;
		super.createBtns();
	}
	@Override
	public void display(SpriteBatch batcher, ShapeRenderer sr){
		batcher.draw(AssetLoader.g, 0, 0,gW,gH);
		super.display(batcher, sr);
	}
	@Override
	public void touchUp(int x, int y, int button) {
		int hit = 0;
		boolean hitBtn = false;
		// Only slots 2 and 3 respond, so the title and wave rows are plain text.
		for (int i = 2; i < 4; i++) {
			if (slot[i].hit(x, y, button)) {
				hit = i;
				hitBtn = true;
			}
		}
		if (hitBtn == true) {
			AssetLoader.playSound(1);
			switch (hit) {
			case 2://Restart
				g.start(g.getMapNum(),g.getDifficulty());
				break;
			case 3://Leave
				g.leave();
				break;
			}
		}
	}
}
