/*
 * Lets the map editor user build an enemy path by tapping tiles, draw it, and export it. touchDown
 * sorts each tap into a pause corner, an export button, an undo button, or a new path node. Each
 * node is stored twice: as tile coordinates in nodes and as drawing coordinates in displayN, at
 * the same index. display draws those positions as numbered circles joined by lines, then draws
 * the two buttons. getNodes turns the tile list into an array for MapEditor.save.
 */
package MapEditor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.me.helpers.AssetLoader;

import java.util.ArrayList;

public class PathGui
{
	/**
	 * Drawing positions from getXYFromTile, one per entry in nodes and at the same index, so undo
	 * has to remove from both lists.
	 */
	private ArrayList<int[]> displayN;
	/**
	 * Tile coordinates from convertTouchTotile, in the order they were tapped; this is the path
	 * that gets exported.
	 */
	private ArrayList<int[]> nodes;
	private MapEditor me;
	private int gW, gH;
	
	public PathGui(MapEditor me, int gW, int gH)
	{
		this.me = me;
		this.gW = gW;
		this.gH = gH;
	}
	
	/**
	 * Both lists are null until this runs, so it must be called before display or touchDown;
	 * calling it again clears the path.
	 */
	public void start()
	{
		this.nodes = new ArrayList<int[]>();
		this.displayN = new ArrayList<int[]>();
	}
	
	/**
	 * Expects the batcher to be begun on entry and leaves it begun, ending it only while the shape
	 * renderer draws.
	 */
	public void display(SpriteBatch batcher, ShapeRenderer sr)
	{		
		batcher.end();
		sr.begin(ShapeRenderer.ShapeType.Filled);
		sr.setColor(Color.RED);
		for (int i = 0; i < this.displayN.size(); i++)
		{
			if (i + 1 < this.displayN.size())
				sr.rectLine(this.displayN.get(i)[0], this.displayN.get(i)[1],
						this.displayN.get(i + 1)[0], this.displayN.get(i + 1)[1], 4);
			sr.circle(this.displayN.get(i)[0], this.displayN.get(i)[1], 20);
			// The batcher and shape renderer can't draw at the same time, so each node label swaps
			// between them and then switches back for the next node.
			sr.end();
			batcher.begin();
			AssetLoader.displayWords1(batcher, i + "", this.displayN.get(i)[0], this.displayN.get(i)[1], this.gW, true, 0.1f, Color.WHITE);
			batcher.end();
			sr.begin(ShapeRenderer.ShapeType.Filled);
			sr.setColor(Color.RED);
		}
		sr.end();
		batcher.begin();
		
		int w = AssetLoader.export.getRegionWidth();
		int h = AssetLoader.export.getRegionHeight();
		batcher.draw(AssetLoader.export, 10, this.gH - h - 10, w, h);
		
		w = AssetLoader.undo.getRegionWidth();
		h = AssetLoader.undo.getRegionHeight();
		batcher.draw(AssetLoader.undo, this.gW - w - 10, this.gH - h - 10, w, h);
	}
	
	public void touchDown(int x, int y)
	{				
		// Taps inside the 150 by 150 corner pause the editor, and no other button is checked.
		if (x < 150 && y < 150)
		{
			this.me.pause(true);
			AssetLoader.playSound(1);
		}
		else
		{		
			int w = AssetLoader.export.getRegionWidth();
			int h = AssetLoader.export.getRegionHeight();
			
			int w2 = AssetLoader.undo.getRegionWidth();
			int h2 = AssetLoader.undo.getRegionHeight();
			
			if (x < (w + 10) && y > (this.gH - h - 10))
			{
				this.me.save(this.me.getMap().getMap(), this.getNodes());
			}
			else if (x > this.gW - w2 - 10 && y > this.gH - h2 - 10)
			{
				// Undo removes the last entry from both lists; on an empty path it does nothing.
				if (this.nodes.size() > 0)
				{
					this.nodes.remove(this.nodes.size() - 1);
					this.displayN.remove(this.displayN.size() - 1);
				}
			}
			else
			{					
				int[] xy = this.me.getMap().convertTouchTotile(x, y, true);
				this.nodes.add(xy);
				int[] xy2 = {this.me.getMap().getXYFromTile(xy[0], xy[1], true)[0], this.me.getMap().getXYFromTile(xy[0], xy[1], true)[1]};
				this.displayN.add(xy2);
			}
		}
	}
	
	/**
	 * Each row is the same int array held in nodes, not a copy.
	 */
	public int[][] getNodes()
	{
		int[][] nodes = new int[this.nodes.size()][2];
		for (int i = 0; i < this.nodes.size(); i++)
			nodes[i] = this.nodes.get(i);
		return nodes;
	}
}
