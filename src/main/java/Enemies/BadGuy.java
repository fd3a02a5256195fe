/*
 * Base for path-following enemies: spawn puts the enemy on the first node of n and calls hitNode,
 * which advances posN and aims a unit velocity at the next node; update moves it by velocity times
 * speed and calls hitNode again once it overshoots that node. Passing the last node costs the game
 * dmg health and removes it from Wave, while kill pays money and xp instead. spawn must run before
 * update, because update derives speed from slowSpeed, which only spawn sets.
 */
package Enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.helpers.Wave;

public abstract class BadGuy {
    /**
     * Shared tier tables and speed presets that subclasses copy into regen, maxHealth and speed;
     * speeds are distance moved per update.
     */
    protected static float[] regenLvl = {0.6f, 1.2f, 2.4f, 5, 10};
    protected static int[] healthLvl = {100, 600, 2500, 5500, 9200, 12000};
    protected static int[] radLvl = {8, 10, 12, 14, 16, 18};
    protected static float fast = 6.9f;
    protected static float med = 3.5f;
    protected static float slow = 1.5f;
    protected static float superSlow = 0.5f;
    protected boolean alive;
    protected float dist;
    protected float health;
    private int posN;
    protected float slowSpeed;
    private float velX;
    private float velY;
    protected float x;
    protected float y;
    protected int [] imgLoc = new int [2];
    protected float radius = 10;
    protected float regen = 0;
    protected float speed = 5;
    protected Color color = Color.WHITE;
    protected int worth = 5;
    /**
     * slowTimer counts updates since the last slow call, and speed stays at slowSpeed while it is
     * below slowTime.
     */
    protected int slowTimer = 0;
    protected int slowTime = 0;
    protected int dmg = 1;
    protected int xp = 1;
    protected int [][] n;
    protected Game g;
    protected int maxHealth;

    public BadGuy(int[][] nodes, Game game) {
        this.n = nodes;
        this.g = game;
        maxHealth = 100;
    }

    public void setNodes(int[][] nodes) {
        this.n = nodes;
        spawn();
    }

    public void spawn() {
        x = g.getMap().getXYFromTile(n[0][0], n[0][1], true)[0];
        y = g.getMap().getXYFromTile(n[0][0], n[0][1], true)[1];
        dist = 0;
        alive = true;
        posN = 0;
        dist = 0;
        hitNode();
        health = maxHealth;
        // Halving here fixes the normal speed at slowSpeed * 2, so a setSpeed call lasts only
        // until the next update recomputes speed.
        slowSpeed = speed / 2;
    }

    public void update() {
        slowTimer++;
        if (slowTimer < slowTime)
            speed = slowSpeed;
        else
            speed = slowSpeed * 2;
        if (alive) {
            x += velX * speed;
            y += velY * speed;
            // dist adds the x and y movement separately, so a step with velocity 0.6, 0.8 at speed
            // 5 adds 3 + 4 = 7.
            dist += Math.abs(velX * speed);
            dist += Math.abs(velY * speed);
            // Overshooting the target node snaps the enemy onto it; a purely vertical segment
            // (velX 0) is tested on y instead.
            if (velX < 0) {
                if (x < g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[0]) {
                    x = g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[0];
                    y = g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[1];
                    hitNode();
                }

            }
            else if (velX > 0) {
                if (x > g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[0]) {
                    x = g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[0];
                    y = g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[1];
                    hitNode();
                }
            }
            else if (velY < 0 ? y < g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[1] : y > g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[1]) {
                x = g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[0];
                y = g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[1];
                hitNode();
            }
            if (health < maxHealth) {
                health += regen;
                if (health > maxHealth) {
                    health = maxHealth;
                }
            }
        }
    }

    public void hitNode() {
        posN++;
        if (posN == n.length) {
            alive = false;
            g.addHealth(-dmg);
            Wave.remove(this);
        }
        else {
            // Velocity is the offset to the next node divided by its length, with x and y
            // truncated to int first: an offset of 30, 40 gives 0.6, 0.8.
            int distX = g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[0] - (int) x;
            int distY = g.getMap().getXYFromTile(n[posN][0], n[posN][1], true)[1] - (int) y;
            velX = distX / (float) (Math.sqrt(Math.pow(distX, 2) + Math.pow(distY, 2)));
            velY = distY / (float) (Math.sqrt(Math.pow(distX, 2) + Math.pow(distY, 2)));
        }
    }

    public void display(SpriteBatch batcher, ShapeRenderer sr) {
        if (alive) {
            displayHealthBar(batcher, sr);
            batcher.draw(AssetLoader.enemies[imgLoc[0]][imgLoc[1]], x - radius, y - radius, 2 * radius, 2 * radius);
        }
    }

    protected void displayHealthBar(SpriteBatch batcher, ShapeRenderer sr) {
        // The sprite batch is ended before the shape renderer starts and begun again afterwards,
        // so callers must pass a begun batch.
        batcher.end();
        sr.begin(ShapeRenderer.ShapeType.Filled);
        int w = 30;
        int h = 5;
        sr.setColor(Color.RED);
        sr.rect(x - (w / 2), y - radius - 8, w, h);
        sr.setColor(Color.GREEN);
        // Green width is the health fraction of 30, truncated: 60 of 120 health gives 15.
        int w2 = (int)(w * ((double) health / maxHealth));
        sr.rect(x - (w / 2), y - radius - 8, w2, h);
        sr.end();
        batcher.begin();
    }

    public void setSpeed(float s) {
        speed = s;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Returns the damage actually dealt: an amount at or above health kills and reports the
     * remaining health truncated, so 50 against 30.6 returns 30.
     */
    public int applyDmg(int amt) {
        if (amt >= health) {
            kill();
            amt = (int) health;
        }
        else
            health -= amt;
        return amt;
    }

    public void slow(int time) {
        slowTime = time;
        slowTimer = 0;
    }

    public boolean isAlive() {
        return alive;
    }

    public void kill() {
        if (alive) {
            // Reward is worth times the square of one plus floor((wave + 1) / 20): worth 5 pays 5
            // up to wave 18 and 20 at wave 19.
            g.addMoney((int) ((worth * (Math.floor((Wave.getNumWave() + 1) / 20) + 1)) * (Math.floor((Wave.getNumWave() + 1) / 20) + 1)));
            alive = false;
            g.addXP(xp);
            // Any exception from Wave.remove is ignored, so the money and xp already given stand.
            try {
                Wave.remove(this);
            }
            catch (Exception e) {}
        }
    }

    public void scl(int factor) {
        maxHealth *= factor;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getRadius() {
        return 10;
    }

    public int getImageWidth() {
        return 30;
    }

    public float getDistTravlled() {
        return dist;
    }

    public float getHealth() {
        return health;
    }

    /**
     * Subclasses return a fresh enemy sharing the same node array and game, which still needs
     * spawn or setNodes before use.
     */
    @Override
    public abstract BadGuy clone();
}
