/*
 * Draws each frame in two passes. The first pass draws the world through GameWorld.display with
 * the zooming camera's batch and shape renderer. The second pass draws buttons and menus through
 * displayCam2 with a second pair. Before drawing, it checks the device roll and calls
 * screen.setScreen with 1 or -1 when the tilt crosses ±15. The flip field remembers the last
 * orientation so each crossing triggers once.
 */
package com.me.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.screens.Camera;
import com.me.td.ScreenO;

//HANDLES THE DRAWING
public class GameRenderer {
    private Camera camera;
    ScreenO screen;
    int flip;
    private GameWorld myWorld;
    private int gH;    
    
    private OrthographicCamera cam;       // for everything else, zooms in/out
    private SpriteBatch batcher;          // for everything else
    private ShapeRenderer shapeRenderer;  // for everything else
    
    private OrthographicCamera cam2;// doesn't move and calls draw method in gameworld directly.
    private SpriteBatch batcher2;
    private ShapeRenderer shapeRenderer2;
    public GameRenderer(GameWorld world, int gH, int gW, ScreenO newScreen, int newFlip){
        screen = newScreen;
        flip = newFlip;
        myWorld = world;
        this.gH = gH;
        cam = new OrthographicCamera();
        // Passing true makes y grow downward, matching the touch coordinates used elsewhere.
        cam.setToOrtho(true, gW, gH);
        // The world's Camera wraps this camera and is what moves and zooms it.
        myWorld.setCam(cam);
        
        batcher = new SpriteBatch();
        batcher.setProjectionMatrix(cam.combined);        
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);
        
        cam2 = new OrthographicCamera();
        cam2.setToOrtho(true,gW,gH);
        batcher2 = new SpriteBatch();
        batcher2.setProjectionMatrix(cam.combined);
        shapeRenderer2 = new ShapeRenderer();
        shapeRenderer2.setProjectionMatrix(cam.combined);
        
        
    }
    public void render(float runTime){
        // flip guards against repeating the switch every frame. If flip is -1 and the roll reads
        // -20, flip becomes 1 and setScreen(1) runs. The next frame at -20 does nothing.
        if(Gdx.input.getRoll() < -15){
            if(flip < 0){
                Gdx.app.log("GameRenderer", "Flip");
                Gdx.app.log("OS", ""+screen.getOS());
                flip = 1;
                screen.setScreen(1);
            }
        }else if(Gdx.input.getRoll() > 15){
            if(flip > 0){
                Gdx.app.log("GameRenderer", "Flip");
                Gdx.app.log("OS", ""+screen.getOS());
                flip = -1;
                screen.setScreen(-1);
            }
        }
        
        // Clears to black so nothing from the previous frame remains.
        Gdx.gl.glClearColor(0, 0, 0, 1);  // BLACK
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        batcher.begin();
        batcher.disableBlending();
        
        batcher.enableBlending();
        myWorld.display(batcher, shapeRenderer);   // everything after this is done using the camera
        batcher.end();
        
        
        // display everything that needs to be displayed from game -independent to camera
        batcher2.begin();
        // Drawn after the first batch has ended, so UI appears over the world.
        myWorld.displayCam2(batcher2, shapeRenderer2);
        batcher2.end();
        
    }
    
    
}
