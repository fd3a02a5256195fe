/*
 * Keeps a game reference and an enemy list as static state, so every instance and subclass shares
 * one of each; constructing any wave replaces the shared game, and getEnemies hands out that same
 * live list.
 */
package AbstractClasses;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;

import java.util.ArrayList;

public abstract class AbstractWave {
    private static Game game;
    private static ArrayList<BadGuy> enemyList = new ArrayList<BadGuy>();

    public AbstractWave(Game game) {
        AbstractWave.game = game;
    }

    public static void startWave() {}

    public static void update() {}

    public static void display(SpriteBatch batcher, ShapeRenderer sr) {}

    public static void endWave() {}

    public static ArrayList<BadGuy> getEnemies() {
        return enemyList;
    }
}
