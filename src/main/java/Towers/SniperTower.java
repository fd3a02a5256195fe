/*
 * A slow, long-range tower that shoots FiftyCal projectiles at one enemy per shot. Tower.update
 * calls findTarget once the cooldown runs out. findTarget gathers the in-range enemies from
 * Wave.enemies and picks one in one of two ways. In distance mode it takes the last one in list
 * order. In health mode it takes the one with the most health. The chosen enemy goes to
 * fireProjectile, which adds a bullet to the inherited projectile list. The mode flag trackByDist
 * is set by touchUI through the two buttons, drawn by displayExtraInfo, and read or restored
 * through getTracking and setTracking.
 */
package Towers;

import Enemies.BadGuy;

import Projectiles.FiftyCal;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.Game;
import com.me.helpers.AssetLoader;
import com.me.helpers.Wave;
import com.me.objects.Btn;

import java.util.ArrayList;

public class SniperTower extends ArrowTower{
	private boolean trackByDist = false;
	private Btn dist, hp;
	public SniperTower(float x, float y, Game game,int dif) {
		super(x, y, game,dif);
		// Starting at attackSpeed means the first Tower.update steps 180 to 181 and fires at once.
		// After that the tower fires every 181 updates.
		attackCooldown = 180;
		attackSpeed = 180;
		image = 5;
		cost = 350;
		sellPrice = cost/2;
		type = "Sniper";	
		// Touch areas for the two targeting choices, used by touchUI. The upper one selects
		// distance mode and the lower one selects health mode.
		dist = new Btn(1195, 895, 200, 75);
		hp = new Btn(1195, 990, 200, 75);
	}

	public void setStats(){
		hDif = AssetLoader.tower[image][level].getRegionHeight()-AssetLoader.tower[image][0].getRegionHeight();
		// level*level*275 is integer arithmetic before the double division. Level 0 gives 180.
		// Level 1 gives 254 + 180 = 434. Level 2 gives 1018 + 180 = 1198.
		damage = (int)(level*level*275/1.08)+180;
		// A large radius, so inRange accepts any enemy within 9001 times rm pixels.
		range = 9001;
	}
	
	public void findTarget(){
		ArrayList<BadGuy> inRangeEnemies = new ArrayList<BadGuy>();
		for(int i = 0; i < Wave.enemies.size();i++){
			if(inRange(Wave.enemies.get(i))){
				inRangeEnemies.add(Wave.enemies.get(i));
			}
		}
                
                
		// Both branches pick a target from the same in-range list and fire only when a target
		// exists. With no enemies in range, target becomes null and nothing is fired.
		if(trackByDist){
			if(inRangeEnemies.size() != 0){
				if(towerMode == 0){
					//target the guy closest to the end
					target = inRangeEnemies.get(inRangeEnemies.size()-1);
				}
			}else{
				target = null;
			}
			if(target != null){
				fireProjectile(target);
			}
		}else{
			//find guy with highest health
                    if(inRangeEnemies.size() != 0){
                        // Because the test is >=, ties go to the later enemy. For example, healths
                        // 50, 80, 80 select index 2. If every health is below 0, index stays 0 and
                        // the first enemy is taken.
                        float topH = 0;
                        int index = 0;
                        for(int i = 0;i < inRangeEnemies.size();i++){
				if(inRangeEnemies.get(i).getHealth() >= topH){
                                    topH = inRangeEnemies.get(i).getHealth();
                                    index = i;
				}
			}
                        target = inRangeEnemies.get(index);
                    }else{
			target = null;
                    }
                    if(target != null){
			fireProjectile(target);
                    }
                }
	} 

	public void fireProjectile(BadGuy bg){
		//put a new bullet at the end of the list
		projectiles.add(new FiftyCal(x, y-hDif, target.getX(), target.getY(), damage, bg));
	}
	public Tower clone(){
		return new SniperTower(x, y, game,difficulty);
	}
	public int upgradeCost(){
		// Level 0 at normal difficulty costs (0 + 275 + 375) * 1 = 650. Level 1 costs (0.000035 +
		// 275 + 1500) = 1775. The level^9 term grows only at high levels.
		return (int)((0.000035*Math.pow(level,9)+275+(level+1)*(level+1)*375)*scale[difficulty]);
	}

	public TextureRegion icon(){
		return AssetLoader.icons[8];
	}
	public void displayExtraInfo(SpriteBatch batcher, ShapeRenderer sr){
		// The sprite batch is ended while the shape renderer draws, then begun again, so the
		// caller still gets an open batch on return.
		batcher.end();
		sr.begin(ShapeRenderer.ShapeType.Filled);
		sr.setColor(new Color(179/255f, 118/255f, 57/255f, 255/255f));
		sr.rect(1242, 892, 81, 88);
		sr.rect(1242, 980, 81, 88);
		sr.end();
		batcher.begin();
		// A highlight square is drawn behind the icon of whichever mode is active.
		if(trackByDist){
			batcher.draw(AssetLoader.g, 1242, 892, 81, 88);
		}else{
			batcher.draw(AssetLoader.g, 1242, 980, 81, 88);
		}
		batcher.draw(AssetLoader.dist, 1245,895,75,75);
		batcher.draw(AssetLoader.strength, 1245, 990, 75, 75);
	}
	public boolean touchUI(int x, int y){
		// Returns true only when the touch landed on one of the two mode buttons. Otherwise the
		// caller can pass the touch on.
		boolean handled = true;
		if(dist.hit(x, y, 0)){
			trackByDist = true;
		}else if(hp.hit(x, y, 0)){
			trackByDist = false;
		}else{
			handled = false;
		}
		return handled;
	}
	public int getIntType(){
		return 7;
	}
	public boolean getTracking(){
		return trackByDist;
	}

	public void setTracking(boolean tracking){
		trackByDist = tracking;
	}
}
