/*
 * Fast enemy with the lowest health tier whose display replaces the sprite with a white circle of
 * the inherited radius 10; it draws the health bar first, then ends the batch for the circle and
 * begins it again, so callers pass a begun batch.
 */
package Enemies.Basic;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;

public class BasicFastEnemy extends BadGuy {
    public BasicFastEnemy(int[][] nodes, Game game) {
        super(nodes, game);
        maxHealth = healthLvl[0];
        speed = BadGuy.fast;
        imgLoc[0] = 0;
        imgLoc[1] = 2;
    }

    @Override
    public void display(SpriteBatch batcher, ShapeRenderer sr) {
        if (alive) {
            displayHealthBar(batcher, sr);
            batcher.end();
            sr.begin(ShapeRenderer.ShapeType.Filled);
            sr.setColor(Color.WHITE);
            sr.circle(x, y, radius);
            sr.end();
            batcher.begin();
        }
    }

    @Override
    public BadGuy clone() {
        return new BasicFastEnemy(n, g);
    }
}
