/*
 * A shop tile that draws a tower image with its price below and tracks press state for the pointer
 * that last hit it. touchDown sets both the pushed and initial-press flags. touchDrag and hit
 * update the pushed flag as the pointer moves. touchUp clears both flags. setAnimationY slides the
 * tile down, and past nodeY it also slides sideways.
 */
package ui;

import Towers.Tower;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.AssetLoader;

public class UITile {
    /**
     * The width is shared by every tile, and each tile's height keeps the w:h ratio. For example,
     * w 100 and h 150 give height 187.
     */
    private static int width = 125;

    private int pointer;
    private float animationY = 0;
    private float animationX = 0;

    private int nodeY = 450;

    private boolean isPushed = false;
    private boolean initialPush = false;
    private int height;
    private int x;
    private int y;
    private TextureRegion tr;
    private Tower tower;

    public UITile(int x, int y, int w, int h, TextureRegion tr, Tower t) {
        double ratio = h / (double)w;

        height = (int)(width * ratio);
        // Centres the 125-wide tile on x+100; since 125/2 is 62 in integer division, the tile
        // starts at x+38.
        this.x = x + 100 - width / 2;
        this.y = y;
        this.tr = tr;
        tower = t;
    }

    public void display(SpriteBatch batcher, ShapeRenderer sr) {
        batcher.draw(tr, x+animationX, y+animationY, width, height);

        String priceText = "$" + tower.cost();

        int shiftedX = (int)(x + animationX);

        AssetLoader.displayWords1(batcher, priceText, width / 2 + shiftedX, (int)(y + animationY + height + 20), 200, true, 0.2f, Color.WHITE);
    }

    /**
     * Up to nodeY the tile only moves vertically. Beyond it, X shifts by the excess, so ay 500
     * gives animationX 50.
     */
    public void setAnimationY(float ay) {
        if (ay <= nodeY) {
            animationY = ay;
            animationX = 0;
        } else {
            animationY = ay;
            animationX = ay - nodeY;
        }
    }

    public boolean touchDown(int x, int y, int pointer) {
        if (hit(x, y, pointer)) {
            initialPush = true;
            isPushed = true;

            return true;
        }

        return false;
    }

    /**
     * The hit area extends 80 below the image to cover the price text. A hit records the pointer,
     * and a miss clears isPushed as a side effect.
     */
    public boolean hit(int x, int y, int pointer) {
        if(x > this.x + animationX && x < this.x + width + animationX && y > this.y + animationY && y < this.y + animationY + height + 80) {
            this.pointer = pointer;

            return true;
        } else {
            isPushed = false;
            return false;
        }
    }

    public boolean touchDrag(int x, int y, int pointer) {
        if(hit(x, y, pointer)) {
            isPushed = true;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the press without a hit test, for a release that must not trigger the tile.
     */
    public void touchUp(int pointer) {
        if (this.pointer == pointer) {
            isPushed = false;
            initialPush = false;
        }
    }

    /**
     * Returns whether the release landed on the tile, and always clears both flags for the tracked
     * pointer.
     */
    public boolean touchUp(int x, int y, int pointer) {
        if (this.pointer == pointer) {
            boolean result = hit(x, y, pointer);

            isPushed = false;
            initialPush = false;

            return result;
        }
        return false;
    }

    public boolean wasInitiallyPressed() {
        return initialPush;
    }

    public boolean isPushed() {
        return isPushed;
    }

    public void setPushed(boolean pushed) {
        isPushed = pushed;
    }

    public TextureRegion getImg() {
        return tr;
    }

    public Tower getTower() {
        return tower;
    }

    /**
     * Returns tower.clone(), whereas getTower returns the held instance itself.
     */
    public Tower cloneTower() {
        return tower.clone();
    }

    public int getH() {
        return height;
    }
}
