/*
 * Medium-speed enemy of speed 3.5 with 180 maximum health that regains 0.6 health per update while
 * hurt, drawn from sprite cell 0, 1.
 */
package Enemies.Basic;

import Enemies.BadGuy;

import com.badlogic.gdx.graphics.Color;
import com.me.gameworld.Game;

public class BasicRegenEnemy extends BadGuy {
    public BasicRegenEnemy(int[][] nodes, Game game) {
        super(nodes, game);
        maxHealth = healthLvl[0] + 80;
        speed = BadGuy.med;
        color = Color.PINK;
        regen = regenLvl[0];
        imgLoc[0] = 0;
        imgLoc[1] = 1;
    }

    @Override
    public BadGuy clone() {
        return new BasicRegenEnemy(n, g);
    }
}
