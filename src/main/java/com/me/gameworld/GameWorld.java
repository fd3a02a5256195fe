/*
 * Top-level screen switch between menu (0), game (1) and map editor (2). Update, drawing and touch
 * events are each routed to whichever one the screen field selects. The camera pass only draws the
 * game, while displayCam2 draws the menu, the game UI or the editor. setScreen runs the entry
 * method for the menu and the editor. startGame and loadGame switch to the game screen before
 * starting or loading the session.
 */
package com.me.gameworld;

import MapEditor.MapEditor;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.Load;
import com.me.screens.Camera;
import com.me.screens.MenuScreen;

public class GameWorld {
    private int screen = 0;
    //objects
    private Camera camera;
    private Game g;
    private MenuScreen ms;
    private int gH;
    private int gW;
    private MapEditor me;
    public GameWorld(int gW, int gH){
        camera = new Camera(gW, gH, g);
        // Game receives this world so its leave() can return to the menu with setScreen(0).
        g = new Game(gW, gH, camera, this); // this is used to return to menu
        ms = new MenuScreen(gW, gH, this);   // this gives the world to the menuScreen
        this.gH = gH;
        this.gW = gW;
        
        me = new MapEditor(gW, gH, this);   // constructor tasks
    }
    
    public void update(float delta){
        // Only the game and the editor advance per tick. The menu has no update case, and delta is
        // not passed on.
        switch(screen){
            case 1:
                g.update();
                break;
            case 2:
                me.update();
                break;
        }
    }
    public void setCam(OrthographicCamera cam){
        camera.setCam(cam); // the camera class does things to the cam        
    }
    public void display(SpriteBatch batcher, ShapeRenderer sr){
        switch(screen){
            case 1:
                g.display(batcher, sr);
                break;
        }
    }
    public void displayCam2(SpriteBatch batcher, ShapeRenderer sr){ // uses the second camera to display the game buttons etc.
        switch(screen){
            case 0:
                ms.display(batcher, sr);
                break;
            case 1:
                g.displayUI(batcher, sr);
                break;
            case 2:
                me.display(batcher, sr);
                break;
        }
    }
    public void scrolled(int amount){ //CHECK CAMERA CLASS
        camera.scrolled(amount);
    }
    public void touchDown(int gameX, int gameY, int pointer){
        switch(screen){
            case 0:
                ms.touchDown(gameX, gameY, pointer);
                break;
            case 1:
                g.touchDown(gameX, gameY, pointer);
                break;
            case 2:
                me.touchDown(gameX, gameY, pointer);
                break;
        }
    }
    public void touchUp(int gameX, int gameY, int pointer){
        switch(screen){
            case 1:
                g.touchUp(gameX, gameY, pointer);
                // Every game touch-up also clears any tile mark on the map.
                g.getMap().unMark();
                break;
            case 2:
                me.touchUp(gameX, gameY, pointer);
                break;
        }
    }
    public void touchDragged(int gameX, int gameY, int pointer){
        switch(screen){
            case 1:
                g.touchDragged(gameX, gameY, pointer);
                break;
            case 2:
                me.touchDrag(gameX, gameY, pointer);
                break;
        }
    }
    public void setScreen(int newScreen){
        screen = newScreen;
        // Screen 1 has no entry step here. Callers that enter the game go through startGame or
        // loadGame, which start or load the session.
        switch(newScreen){
            case 0:
                ms.generate();
                break;
            case 2:
                me.start();
                break;
        }
    }
    public void startGame(int mapNum, int difficulty){
        setScreen(1);
        g.start(mapNum,difficulty);
    }
    public void loadGame(){
        setScreen(1); 
        Load.loadGame(g);
    }
}
