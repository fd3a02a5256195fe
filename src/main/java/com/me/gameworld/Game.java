/*
 * Holds one play session. It tracks health, money, score, difficulty, pause and game-over, and
 * wires the Map, the static Wave spawner, GameUI, Camera and GameOver screen together. start or
 * startFromLoad must run before update, since they hand the map's nodes to Wave and call
 * Wave.init. update advances map and wave only while neither paused nor over. display draws map,
 * enemies, towers, projectiles and then the zoomed UI, so later layers sit on top. Touch handlers
 * offer input to the UI first, and only unconsumed, unpaused touches reach the camera, Wave and
 * map.
 */
package com.me.gameworld;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.AssetLoader;
import com.me.helpers.Wave;
import com.me.objects.Map;
import com.me.screens.Camera;

import ui.GameOver;
import ui.GameUI;

public class Game {
    //game elements
    private boolean gameOver;
    private int health;
    private int money;
    private int score;
    /**
     * Starting money indexed by difficulty 0 to 2.
     */
    private final int[] startMoney = new int[]{750, 850, 1000};
    private boolean pause = false;
    private int mapNum = 1;
    private int difficulty = 1;
    private int maxHealth = 50;
    //objects / classes
    private Map map;
    private GameUI gui;
    private GameWorld gameworld;
    private Camera camera;
    private GameOver gOverUI;
    
    //constructor
    public Game(int gW, int gH, Camera camera, GameWorld gameworld){
        // The map starts as map 1 until start calls setMap.
        map = new Map(gW, gH, 1);
        gui = new GameUI(this, gW, gH, 1);
        Wave.setDimensions(gW, gH);
        this.gameworld = gameworld;
        camera.setBoundaries(0, 0, gW, gH);
        this.camera = camera;
        gOverUI = new GameOver(gui, this, gW, gH);
    }
    
    //starting
    public void start(int mapNum, int dif){
        this.mapNum = mapNum;
        // The map is set and started before its nodes are read, so Wave receives the chosen map's
        // path.
        map.setMap(mapNum);
        map.start();
        Wave.setNodes(map.getNodes());
        Wave.init(this);
        Wave.setSpawnRate(10);
        Wave.setWaveNum(0);
        score = 0;
        money = startMoney[dif];
        difficulty = dif;
        gui.startGame(difficulty);
        pause = false;
        health = maxHealth;
        gameOver = false;
    }
    /**
     * Restores money, difficulty, health and map number. Unlike start, it does not call
     * map.setMap, reset score or reset the wave number.
     */
    public void startFromLoad(int newMoney,int newDifficulty,int newHealth,int mapNum){
        money = newMoney;
        difficulty = newDifficulty;
        gui.startGame(difficulty);
        pause = false;
        health = newHealth;
        gameOver = false;
        this.mapNum = mapNum;
        
        
        Wave.setNodes(map.getNodes());
        Wave.init(this);
        Wave.setSpawnRate(10);
    }
    
    public void update(){
        if(!pause && !gameOver){
            //update game objects
            map.update();
            Wave.runWave();
        }
    }
    
    public void display(SpriteBatch batcher, ShapeRenderer sr){
            camera.run(batcher, sr);
            //render in order
            //map - enemies - towers - projectiles
            map.display(batcher, sr);
            Wave.displayEnemies(batcher, sr);
            map.displayTowers(batcher, sr);
            
            map.displayProjectiles(batcher, sr);
            gui.displayWithZoom(batcher, camera);
    }
    public Map getMap(){
        return map;
    }
    public void displayUI(SpriteBatch batcher, ShapeRenderer sr){
        
        gui.display(batcher, sr);
        if(gameOver){
            gOverUI.display(batcher, sr);
        }
    }
    public void markTile(int x, int y, boolean isTower){
        if(isTower){
            // A mark is placed only on a tile whose value is 0 and that has no tower. Otherwise
            // any existing mark is cleared. Calls with isTower false do nothing.
            if(map.getTileAt(map.convertTouchTotile(x, y, true)[0], map.convertTouchTotile(x, y, true)[1]) == 0 && map.testForTower(map.convertTouchTotile(x, y, true)[0], map.convertTouchTotile(x, y, true)[1]) == false){
                map.markTile(map.convertTouchTotile(x, y, true)[0], map.convertTouchTotile(x, y, true)[1]);
            }else{
                map.unMark();
            }
        }
    }
    public int getMoney(){
        return money;
    }
    public void addMoney(int amount){
        money += amount;
    }
    public void addScore(int points){
        score += points;
    }
    public void touchDown(int x, int y, int pointer){
        //test for touched UI elements
        if(!gameOver){
            if(!gui.touchDown(x, y, pointer)){
                if(!pause){
                    camera.touchDown(x, y, pointer);
                    Wave.touchDown(x, y, pointer);
                    // Screen-to-world conversion: it zooms about the screen centre, then adds the
                    // camera position. With sW 1920, zoom 2, x 960 and pos.x 0, the result is 1920
                    // + (960 - 1920) = 960, so the centre stays the centre.
                    int worldX = (int)((x*camera.cam.zoom)+ ((camera.sW/2f)-((camera.sW/2f)*camera.cam.zoom)) + camera.getPos().x);
                    int worldY = (int)((y*camera.cam.zoom)+ ((camera.sH/2f)-((camera.sH/2f)*camera.cam.zoom)) + camera.getPos().y);
                    int corX = map.convertTouchTotile(worldX, worldY, true)[0];
                    int corY = map.convertTouchTotile(worldX, worldY, true)[1];
                    // Tapping a tile that holds a tower plays sound 0 and opens the upgrade UI for
                    // that tower.
                    if(map.testForTower(corX, corY)){
                        //populate and open upgrade ui
                        AssetLoader.playSound(0);
                        gui.startTowerUI(corX, corY, map.getTowerAt(corX, corY));
                    }
                }
            }
        }
    }
    public void touchDragged(int x, int y, int pointer){
        if(!gameOver){
            if(!gui.touchDragged(x, y, pointer, camera)){
                if(!pause){
                    camera.touchDragged(x, y, pointer);
                    map.test(x, y);
                }
            }
        }
    }
    /**
     * Touch-up is not blocked by pause. After game over, it goes only to the game-over screen.
     */
    public void touchUp(int x, int y, int pointer){
        if(!gameOver){
            camera.touchUp(x, y, pointer);
            gui.touchUp(x, y, pointer,camera);
        }else{
            gOverUI.touchUp(x, y, pointer);
        }
    }
    public void pause(boolean paused){
        pause = paused;
    }
    public void leave(){
        gameworld.setScreen(0);
    }
    public void addHealth(int amount){
        health += amount;
        // Health at or below 0 after any change ends the game. Further negative amounts keep
        // calling endGame.
        if(health <= 0){
            endGame();
        }
    }
    public void endGame(){
        gameOver = true;
        // The game-over screen is given the wave number reached.
        gOverUI.show(Wave.getNumWave());
    }
    public GameUI getUI(){
        return gui;
    }
    public int getHealth(){
        return health;
    }
    public int getMapNum(){
        return mapNum;
    }
    public int getDifficulty(){
        return difficulty;
    }
    public void addXP(int xp){
        gui.addXP(xp);
    }
}
