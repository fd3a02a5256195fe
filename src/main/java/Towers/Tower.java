/*
 * Abstract base for all towers. It keeps position, tile, range, level, pricing and the list of
 * projectiles the tower has fired. update is called each tick. It counts the cooldown, calls
 * findTarget when the count passes attackSpeed, then advances every projectile and drops any whose
 * hit() is true. Subclasses supply fireProjectile, stats, upgrades and drawing. Range checks and
 * the drawn range circle both use range times the buff factor rm. Prices are multiplied by
 * scale[difficulty].
 */
package Towers;

import Enemies.BadGuy;

import Projectiles.Projectile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.helpers.Wave;

import java.util.ArrayList;

public abstract class Tower{
    protected int image; //THE IMAGE THAT MUST BE USED IS STORED HERE
    protected float x, y;
    protected int tileX, tileY;
    protected int range;
    protected BadGuy target;
    protected String type = "TODO";
    /**
     * Projectiles fired by this tower. Each one is updated in update and removed once it reports a
     * hit.
     */
    ArrayList<Projectile> projectiles = new ArrayList<Projectile>();
    protected int level = 0;
    protected int attackSpeed = 30;
    protected int attackCooldown;
    protected int towerMode = 0;
    protected int cost = 100;
    protected Game game;
    protected int maxLvl = 8;
    protected boolean displayRange = false;
    protected int sellPrice = 50;
    protected double dm = 1;
    protected double rm = 1;
    protected int difficulty = 1;
    /**
     * Indexed by difficulty 0 to 2. For example, a 350 cost at difficulty 2 becomes 350 * 1.4 =
     * 490 in cost(). Any other difficulty index throws.
     */
    protected float[] scale = new float[]{3/4f, 1f, 7/5f};
    public Tower(float x, float y,Game game,int diff){
        this.x = x;
        this.y = y;
        this.game = game;
        range = 200;
        
        // Starting full means the first update fires immediately. Subclasses that change
        // attackSpeed after this reset attackCooldown themselves.
        attackCooldown = attackSpeed;
        difficulty = diff;
    }
    
    public void update(){
        // The counter climbs to attackSpeed + 1, which triggers a search and resets it to 0. With
        // attackSpeed 30, a shot is attempted every 31 updates.
        if(attackCooldown <= attackSpeed){
            attackCooldown++;
        }
        if(attackCooldown > attackSpeed){
            findTarget();
            attackCooldown = 0;
        }
        //for every object in projectiles
        for(int i = 0; i < projectiles.size();i++){
            //update projectile
            projectiles.get(i).update();
            //if hit = true
            if(projectiles.get(i).hit()){
                //remove projectile
                projectiles.remove(i--);
                
            }
        }
    }
    public void findTarget(){
        ArrayList<BadGuy> enemiesInRange = new ArrayList<BadGuy>();
        for(int i = 0; i < Wave.enemies.size();i++){
            if(inRange(Wave.enemies.get(i))){
                enemiesInRange.add(Wave.enemies.get(i));
            }
        }
        // Only towerMode 0 assigns a target from the list. The target chosen is the last in-range
        // entry in Wave.enemies order.
        if(enemiesInRange.size() != 0){
            if(towerMode == 0){
                //target the guy closest to the end
                target = enemiesInRange.get(enemiesInRange.size()-1);
            }
        }else{
            target = null;
        }
        if(target != null){
            fireProjectile(target);
        }
    }
    public abstract void fireProjectile(BadGuy bg);
    public boolean inRange(BadGuy bg){
        int dist;
        // The distance is truncated to int before the comparison. A distance of 200.9 counts as
        // 200 and passes a range of 200 with rm 1.
        dist = (int)(Math.sqrt(Math.pow(bg.getX()-x,2)+Math.pow(bg.getY()-y,2)));
        return dist <= range*rm;
    }
    public void setXY(int x,int y, int tileX, int tileY){
        this.x = x;
        this.y = y;
        this.tileX = tileX;   
        this.tileY = tileY;
    }
    public void displayProjectiles(SpriteBatch batcher, ShapeRenderer sr){
        for(int i = 0; i < projectiles.size();i++){
            projectiles.get(i).display(batcher, sr);
        }
    }
    public TextureRegion getImage(){
        return AssetLoader.tower[image][level];
    }
    public int getRange(){
           // Buffed range is truncated, so range 200 with rm 1.5 gives 300.
           return (int)(range*rm);
    }
    public int getGridX(){
        return tileX;
    }
    public int getGridY(){
        return tileY;
    }
    
    public abstract int getDmg();
    
    public int getAttackSpeed(){
        return attackSpeed;
    }
    public String getType(){
        return type;
    }
    public int cost(){
        return (int)(cost*scale[difficulty]);
    }
    public int sellPrice(){
        return sellPrice;
    }
    
    public abstract void upgrade();
    public int getLevel(){
        return level;
    }
    
    public boolean canUpgrade(){
        return level < maxLvl;
    }
    public abstract int upgradeCost();
    
    public void displayRange(SpriteBatch batcher){
            if(displayRange){
                // The range texture is stretched to a square of side twice the buffed range,
                // centred on the tower point.
                batcher.draw(AssetLoader.range, x-(int)(range*rm), y-(int)(range*rm), (int)(range*rm)*2,(int)(range*rm)*2);
            }
    }
    public void setDisplayRange(boolean show){
        displayRange = show;
    }
    public int[] getXY(){
        int[] xy = {(int) x,(int) y};
        return xy;
    }
    public abstract String InfoLine();
    
    public void buffRange(float rm){
        // Replaces the multiplier rather than stacking on it.
        this.rm = rm;
    }
    public double getRangeBuff(){
        return rm;
    }
    
    public abstract void setLevel(int level);
    public abstract TextureRegion icon();
    public abstract void display(SpriteBatch batcher, ShapeRenderer sr);
    public void start(){}
    public void remove(){};
    public abstract Tower clone();
    public abstract void setStats();
    public int getY(){
        return (int) y;
    }
    public void setDifficulty(int newDifficulty){
        difficulty = newDifficulty;
    }
    public abstract int getIntType();
    public String infoLine2(){
        // Reports the base range without the rm buff.
        return "Range: " + range;
    }
    
    public void displayExtraInfo(SpriteBatch batcher, ShapeRenderer sr) {

    }
    public boolean touchUI(int x, int y) {
        return false;
    }
    
    public void attachReferencePoint(Game g){
        game = g;
    }
}
