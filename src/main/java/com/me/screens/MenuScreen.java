/*
 * Draws the main menu over a randomly scattered, row-staggered tile backdrop and routes taps to
 * its Begin and Create buttons, an info corner and an exit corner. The screen field decides what
 * display and touchDown do: 0 handles the menu here, and 1 hands both drawing and touches to
 * GameOptions. GameOptions is given this screen so it can switch back through setScreen. The info
 * flag swaps the two buttons for a centered credits list.
 */
package com.me.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.gameworld.GameWorld;
import com.me.helpers.AssetLoader;
import com.me.objects.Btn;

public class MenuScreen {
	private int[][] map;
	/**
	 * Values other than 0 and 1 draw only the exit icon and ignore touches.
	 */
	private int screen=0;//Menu
	private String msg="Begin";
	private String msgEdit="Create";
	private String[] lines= {"Developers","Alex R","Sam T","Chris L","Help From","art-one.example","art-two.example"};
	private boolean info=false;
	private int gameWidth;
	private int gameHeight;
	private GameWorld gameWorld;
	private GameOptions gameOptions;
	private Btn start;
	private Btn edit;
	public MenuScreen(int gameWidth,int gameHeight,GameWorld gw){
		this.gameWidth=gameWidth;
		this.gameHeight=gameHeight;
		this.gameWorld=gw;
		gameOptions=new GameOptions(this,gameWidth,gameHeight,gw);
		// The hit boxes use the same measure and position formulas as display, so each button
		// covers its drawn text. With gameHeight 1080 and a text height of 40, start sits at y 475
		// and edit at y 565.
		int w=getHitBox(msg,0.75f)[0];
		int h=getHitBox(msg,0.75f)[1];
		int w2=getHitBox(msgEdit,0.75f)[0];
		int h2=getHitBox(msgEdit,0.75f)[1];
		start=new Btn(gameWidth/2-w/2,gameHeight/2-h-25,w,h);
		edit=new Btn(gameWidth/2-w2/2,gameHeight/2+25,w2,h2);
		generate();
	}
	public void generate(){
		// Rows advance by a third of the base tile height, so the row count is the screen height
		// over that step plus four spare rows. A height of 1080 with 120 px tiles gives 1080/40+4
		// = 31 rows.
		int []sizes={(int)(Math.ceil(gameHeight/(AssetLoader.t[0].getRegionHeight()/3)))+4,(int)(Math.ceil(gameWidth/AssetLoader.t[0].getRegionWidth()))+2};
		map=new int[sizes[0]][sizes[1]];
		for(int y=0;y<map.length;y++){
			for(int x=0;x<map[y].length;x++){
				// About one cell in twenty gets a random tile index from 1 to 24; the rest keep
				// index 0.
				if((int)(Math.random()*20)==1){
					map[y][x]=(int)(Math.random()*24)+1;
				}
				else{
					map[y][x]=0;
				}
			}
		}
	}
	public void display(SpriteBatch batcher,ShapeRenderer sr){
		if(screen==0){
			boolean in=false;
			for(int y=0;y<map.length;y++){
				for(int x=0;x<map[y].length;x++){
					int newX=x*AssetLoader.t[0].getRegionWidth();
					// Every other row is shifted right by half a tile to stagger the grid. Taller
					// tiles are raised by their extra height so their bases line up, and the whole
					// grid is pulled back by one tile size of map[0][0] so the spare rows and
					// columns cover the edges.
					if(in==true)newX+=AssetLoader.t[0].getRegionWidth()/2;
					batcher.draw(AssetLoader.t[map[y][x]],newX-AssetLoader.t[map[0][0]].getRegionWidth(),AssetLoader.t[0].getRegionHeight()*y/3-(AssetLoader.t[map[y][x]].getRegionHeight()-AssetLoader.t[0].getRegionHeight())-AssetLoader.t[map[0][0]].getRegionHeight());
				}
				if(in)in=false;
				else in=true;
			}
			batcher.draw(AssetLoader.g,0,0,gameWidth,gameHeight);
			if(info==false){
				int w=getHitBox(msg,0.75f)[0];
				int h=getHitBox(msg,0.75f)[1];
				int w2=getHitBox(msgEdit,0.75f)[0];
				AssetLoader.displayWords(batcher,msg, gameWidth/2-w/2, gameHeight/2-h-25, gameWidth, false,0.75f,Color.WHITE);
				AssetLoader.displayWords(batcher,msgEdit, gameWidth/2-w2/2, gameHeight/2+25, gameWidth, false,0.75f,Color.WHITE);
				batcher.draw(AssetLoader.info, -15, gameHeight-150, 150, 150);
			}
			else{
				// The height left over after all credit lines is split into lines.length+1 equal
				// gaps; seven 30 px lines on a 1080 px screen give gaps of 108 px.
				float h=0;
				for(int i=0;i<lines.length;i++){
					h+=AssetLoader.getHitBox1(lines[i],0.4f)[1];
				}
				int space=(int)((gameHeight-h)/(lines.length+1));
				h=space;
				for(int i=0;i<lines.length;i++){
					AssetLoader.displayWords1(batcher, lines[i], gameWidth/2, (int)h, gameWidth, true, 0.4f,Color.WHITE);
					h+=AssetLoader.getHitBox1(lines[i],0.4f)[1]+space;
				}
			}
		}
		else if(screen==1){
			gameOptions.display(batcher, sr);
		}
		batcher.draw(AssetLoader.exit,2,2,100,100);
	}
	public void touchDown(int x,int y, int button){
		if(screen==0){
			// Buttons are tested before the corner regions, so a tap on a button never reaches the
			// exit or info corners.
			if(start.hit(x, y, button)){
				AssetLoader.playSound(0);
				screen=1;
				gameOptions.start();
			}
			else if(edit.hit(x, y, button)){
				AssetLoader.playSound(0);
				gameWorld.setScreen(2);
			}
			else if(x<175&&y<175){
				// The same corner that exits the app closes the credits while they are shown.
				if(info==false){
					Gdx.app.exit();
				}
				else{
					info=false;
				}
			}
			else if(x<175&&y>gameHeight-175){
				if(info==false)info=true;
			}
		}
		else if(screen==1){
			gameOptions.touchDown(x, y, button);
		}
	}
	public void touchDragged(int x,int y, int button){
		
	}
	public void touchUp(int x,int y, int button){
		
	}
	public void setScreen(int s){
		screen=s;
	}
	/**
	 * Sets the shared font's scale to size and leaves it at that scale, then returns the laid-out
	 * text's width and height truncated to ints.
	 */
	public static int[] getHitBox(String s, float size) {
		AssetLoader.f.getData().setScale(size);
		GlyphLayout layout = new GlyphLayout(AssetLoader.f, s);
		int x = (int) layout.width;
		int y = (int) layout.height;
		int[] box = { x, y };
		return box;
	}
}
