/*
 * Default-speed enemy with BadGuy's look and 120 maximum health, 20 above the lowest tier.
 */
package Enemies.Basic;

import Enemies.BadGuy;

import com.me.gameworld.Game;

public class BasicEnemy extends BadGuy {
    public BasicEnemy(int[][] nodes, Game game) {
        super(nodes, game);
        maxHealth = healthLvl[0] + 20;
    }

    @Override
    public BadGuy clone() {
        return new BasicEnemy(n, g);
    }
}
