/*
 * A flying enemy that skips the path: spawn puts it at x 0 with a random height and aims a fixed
 * unit velocity straight at the target tile fx, fy, and update moves it speed units along that
 * line per call. It keeps its own health, draws its own health bar and circle, and reports the
 * straight-line distance left to the target.
 */
package Enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;

public class Flier {
    private boolean alive;
    private int health;
    private float velX;
    private float velY;
    private float x;
    private float y;
    private float speed = 2;
    private int maxHealth = 100;
    private int fx;
    private int fy;
    private int gW;
    private int gH;
    private Game game;

    public Flier(int finalx, int finaly, int gW, int gH, Game game) {
        fx = finalx;
        fy = finaly;
        this.gW = gW;
        this.gH = gH;
        this.game = game;
        spawn();
    }

    /**
     * Changes only the target; the velocity aimed by spawn stays until spawn runs again.
     */
    public void setNodes(int finalx, int finaly) {
        fx = finalx;
        fy = finaly;
    }

    public void spawn() {
        x = 0;
        y = (int) (Math.random() * gH);
        int distX = game.getMap().getXYFromTile(fx, fy, true)[0] - (int) x;
        int distY = game.getMap().getXYFromTile(fx, fy, true)[1] - (int) y;
        // Dividing by the offset's length gives a unit vector: an offset of 300, -400 yields 0.6,
        // -0.8.
        velX = distX / (float) (Math.sqrt(Math.pow(distX, 2) + Math.pow(distY, 2)));
        velY = distY / (float) (Math.sqrt(Math.pow(distX, 2) + Math.pow(distY, 2)));
        alive = true;
        health = maxHealth;
    }

    public void update() {
        if (alive) {
            x += velX * speed;
            y += velY * speed;
        }
    }

    public void display(SpriteBatch batcher, ShapeRenderer sr) {
        if (alive) {
            batcher.end();
            sr.begin(ShapeRenderer.ShapeType.Filled);
            int w = 30;
            int h = 5;
            sr.setColor(Color.RED);
            sr.rect(x - (w / 2), y - 18, w, h);
            sr.setColor(Color.GREEN);
            // The bar sits 18 above the center, with the batch ended and begun again around the
            // drawing as in BadGuy; 40 health of 100 gives a green width of 12.
            int w2 = (int) (w * ((double) health / maxHealth));
            sr.rect(x - (w / 2), y - 18, w2, h);
            sr.setColor(Color.WHITE);
            sr.circle(x, y, 10);
            sr.end();
            batcher.begin();
        }
    }

    public void setSpeed(float s) {
        speed = s;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Health may go below zero, and dying here only clears alive, with no reward or removal from a
     * wave.
     */
    public void applyDmg(int amt) {
        health -= amt;
        if (health <= 0)
            kill();
    }

    public void kill() {
        alive = false;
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

    public boolean isAlive() {
        return alive;
    }

    public double distanceLeft() {
        int distX = game.getMap().getXYFromTile(fx, fy, true)[0];
        int distY = game.getMap().getXYFromTile(fx, fy, true)[1];
        return dist((int) x, (int) y, distX, distY);
    }


    private double dist(int x1, int y1, int x2, int y2) {
        return Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

}
