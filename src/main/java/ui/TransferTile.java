/*
 * Moves a tower dragged from a tile onto the map, tracking one pointer from start until touchUp.
 * During the drag, screen coordinates are converted to world coordinates using the camera's zoom
 * and position; the tower follows them and the tile under it is marked. On release left of x 1720,
 * the tower is snapped to a tile and charged for if the map accepts it. displayWithZoom draws the
 * range and image at the converted position while the drag is active.
 */
package ui;

import Towers.Tower;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.screens.Camera;

public class TransferTile {
    private TextureRegion tileImage;

    private boolean inUse;

    private int pointer;
    private Tower tower;

    private int tileNum;
    private int x;
    private int y;

    private boolean isTower = false;

    private Game game;

    public TransferTile(Game game) {
        this.game= game;
    }

    /**
     * The drawn image comes from newTower, not from img. The tower starts at the raw screen
     * position with grid 0,0 until the first drag moves it.
     */
    public void start(int x, int y, int pointer, int newTile, TextureRegion img, boolean isATower, Tower newTower) {
        this.x = x;
        this.y = y;

        this.pointer = pointer;
        tileNum = newTile;

        tileImage = newTower.getImage();

        isTower = isATower;

        inUse = true;

        tower = newTower;

        tower.setXY(x, y, 0, 0);

        newTower.setDisplayRange(true);
    }

    public void storeTower(Tower t) {
        tower = t;
    }

    public boolean touchDrag(int x, int y, int pointer, Camera camera) {
        if(inUse) {
            if(this.pointer == pointer) {
                // The conversion is world = screen*zoom + (sW/2)(1-zoom) + camera position, which
                // keeps the screen centre fixed while zooming. For example, zoom 0.5, sW 1920, x
                // 400 and position 0 give 200 + 480 = 680.
                tower.setXY((int)(x * camera.cam.zoom + (camera.sW / 2f - (camera.sW / 2f * camera.cam.zoom)) + camera.getPos().x), (int)(y * camera.cam.zoom + (camera.sH / 2f - (camera.sH / 2f * camera.cam.zoom)) + camera.getPos().y), 0, 0);

                // Raw screen coordinates are kept so displayWithZoom can redo the same conversion.
                this.x = x;
                this.y = y;

                game.markTile((int)(x * camera.cam.zoom + (camera.sW / 2f - (camera.sW / 2f * camera.cam.zoom)) + camera.getPos().x), (int)(y * camera.cam.zoom + (camera.sH / 2f - (camera.sH / 2f * camera.cam.zoom)) + camera.getPos().y), true);
            }
        }

        // This always returns false, whether or not the drag was handled.
        return false;
    }

    public void touchUp(int x, int y, int pointer, int realX) {
        if(this.pointer == pointer && inUse) {
            // A release at realX 1720 or more places nothing; the drag simply ends.
            if(realX < 1720) {
                int[] xy = game.getMap().convertTouchTotile(x, y, true);

                // The tower is positioned on its tile before addTower, and money is only deducted
                // when addTower returns true.
                tower.setXY(game.getMap().getXYFromTile(xy[0], xy[1], true)[0], game.getMap().getXYFromTile(xy[0], xy[1], true)[1], xy[0], xy[1]);

                if (game.getMap().addTower(x, y, tower)) {
                    Gdx.app.log("Transfer", "X: " + x + " Y: " + y + " X: " + xy[0] + " Y: " + xy[1]);

                    game.addMoney(-tower.cost());

                    AssetLoader.playSound(0);
                }
            }

            // The range is hidden and the tile freed whether or not placement succeeded.
            tower.setDisplayRange(false);

            inUse = false;
        }
    }

    public void display(SpriteBatch batcher, ShapeRenderer sr) {
    }

    public void displayWithZoom(SpriteBatch batcher, Camera camera) {
        if(inUse) {
            tower.displayRange(batcher);

            // The image is centred on the converted pointer position.
            batcher.draw(tileImage, (int)(x * camera.cam.zoom + (camera.sW / 2f - (camera.sW / 2f * camera.cam.zoom)) + camera.getPos().x) - tileImage.getRegionWidth() / 2, (int)(y * camera.cam.zoom + (camera.sH / 2f - (camera.sH / 2f * camera.cam.zoom)) + camera.getPos().y) - tileImage.getRegionHeight() / 2);
        }
    }
}
