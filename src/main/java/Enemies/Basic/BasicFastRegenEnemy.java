/*
 * Fast enemy with lowest-tier health of 100 that regains 0.6 health per update while hurt, drawn
 * from sprite cell 0, 3.
 */
package Enemies.Basic;

import Enemies.BadGuy;

import com.me.gameworld.Game;

public class BasicFastRegenEnemy extends BadGuy {
    public BasicFastRegenEnemy(int[][] nodes, Game game) {
        super(nodes, game);
        maxHealth = healthLvl[0];
        speed = BadGuy.fast;
        regen = regenLvl[0];
        imgLoc[0] = 0;
        imgLoc[1] = 3;
    }

    @Override
    public BadGuy clone() {
        return new BasicFastRegenEnemy(n, g);
    }
}
