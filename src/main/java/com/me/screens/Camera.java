/*
 * Wraps an OrthographicCamera for panning and zooming a view kept inside fixed bounds. Touch and
 * scroll callbacks only gather a pending move in temp or change zoom. Each run call clamps zoom to
 * [0.35, 1], limits the pending move to the bounds, applies it to both position and the camera,
 * clears it, and sets the projection on both renderers. pointsTouched counts active touches and
 * falls back to 0 once more than five run calls pass without a touch event.
 */
package com.me.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.me.gameworld.Game;

public class Camera {

	/**
	 * One slot per active touch, and at least up to the touching pointer; rebuilt on each touchDown,
	 * dropping earlier positions.
	 */
	private Vector2[] prevPosition = new Vector2[0];
	/**
	 * Bounds widened for the current zoom and recomputed in checkBounds; storedBoundaries keeps
	 * the raw values from setBoundaries.
	 */
	private Vector2[] boundaries = new Vector2[2];
	private Vector2[] storedBoundaries = new Vector2[2];

	/**
	 * Number of run calls since the last touch event.
	 */
	private int timer = 5;
	public float sW;
	public float sH;
	private int pointsTouched;
	/**
	 * Pending movement for the next run call, in world units.
	 */
	private Vector2 temp;
	private Vector2 position;

	public OrthographicCamera cam;
	private Game game;

	public Camera(float sW, float sH, Game g) {
		this.sW = sW;
		this.sH = sH;
		pointsTouched = 0;
		temp = new Vector2(0, 0);
		position = new Vector2(0, 0);
		game = g;
	}

	public Camera(OrthographicCamera cam, float sW, float sH, Game g) {
		this.cam = cam;
		// This constructor shrinks the view size by 50 in each direction.
		this.sW = sW - 50;
		this.sH = sH - 50;
		pointsTouched = 0;
		temp = new Vector2(0, 0);
		position = new Vector2(0, 0);
		game = g;
	}

	public void setBoundaries(int x1, int y1, int x2, int y2) {
		storedBoundaries[0] = new Vector2(x1, y1);
		storedBoundaries[1] = new Vector2(x2, y2);

		boundaries[0] = new Vector2(x1, y1);
		boundaries[1] = new Vector2(x2, y2);
	}

	public Vector2 getPos() {
		return position;
	}

	public void setCam(OrthographicCamera cam) {
		this.cam = cam;
	}

	public void run(SpriteBatch batcher, ShapeRenderer shapeRenderer) {
		if(cam.zoom > 1) {
			cam.zoom = 1;
		}
		
		if(cam.zoom < 0.35) {
			cam.zoom = 0.35f;
		}
		
		checkBounds();
		
		// The move is applied once and then zeroed, so each drag step moves the view only once.
		position.add(temp);
		cam.translate(temp);
		temp.scl(0);

		cam.update();

		batcher.setProjectionMatrix(cam.combined);
		shapeRenderer.setProjectionMatrix(cam.combined);

		timer++;
		if(timer > 5)
			pointsTouched = 0;
	}

	public void checkBounds() {
		// Each edge moves out by half the view size times (1 - zoom); e.g. sW 1000 and zoom 0.5
		// widen the x limits by 250 on each side.
		boundaries[0] = storedBoundaries[0].cpy().add(new Vector2(-((sW / 2) - (sW / 2) * cam.zoom), -((sH / 2) - (sH / 2) * cam.zoom)));
		boundaries[1] = storedBoundaries[1].cpy().add(new Vector2((sW / 2) - (sW / 2) * cam.zoom, (sH / 2) - (sH / 2) * cam.zoom));

		// First pass cancels any axis whose move would cross a limit; the far edges are tested
		// against position plus the stored far corner.
		if(position.cpy().add(temp).x < boundaries[0].x) {
			temp.x = 0;
		}
		if(position.cpy().add(temp).y < boundaries[0].y) {
			temp.y = 0;
		}
		if(position.cpy().add(temp).add(storedBoundaries[1]).x > boundaries[1].x) {
			temp.x = 0;
		}
		if(position.cpy().add(temp).add(storedBoundaries[1]).y > boundaries[1].y) {
			temp.y = 0;
		}
		
		// Second pass moves the view back exactly onto a limit that it is already past.
		if(position.cpy().add(temp).x < boundaries[0].x) {
			temp.x = boundaries[0].x - position.x;
		}
		if(position.cpy().add(temp).y < boundaries[0].y) {
			temp.y = boundaries[0].y - position.y;
		}
		if(position.cpy().add(temp).add(storedBoundaries[1]).x > boundaries[1].x) {
			temp.x = boundaries[1].x - storedBoundaries[1].x - position.x;
		}
		if(position.cpy().add(temp).add(storedBoundaries[1]).y > boundaries[1].y) {
			temp.y = boundaries[1].y - storedBoundaries[1].y - position.y;
		}
	}
	
	public void scrolled(int amount) {
		if(amount > 0) {
			cam.zoom += 0.15;
		}
		if(amount < 0) {
			cam.zoom -= 0.15;
		}
	}
	
	public void touchDown(int screenX, int screenY, int pointer) {
		pointsTouched++;
		// Reallocated so it can hold this pointer; every earlier stored position is dropped.
		prevPosition = new Vector2[Math.max(pointsTouched, pointer + 1)];

		prevPosition[pointer] = new Vector2(screenX, screenY);

		timer = 0;
	}

	public void touchDragged(float x, float y, int pointer) {
		try {
			if(prevPosition.length > 0) {
				if(pointsTouched == 1) {
					if(prevPosition[pointer] != null)
						temp.add(prevPosition[pointer].cpy().sub(new Vector2(x, y)).scl(cam.zoom));
					prevPosition[pointer] = new Vector2(x, y);
				} 
				else if(pointsTouched == 2) {
					// With two touches, only the pointer below the last index compares its old and
					// new distance to the last pointer, and only when both slots are filled.
					if(pointer != pointsTouched - 1) {
						if(full(prevPosition)) {
							float dist1 = prevPosition[pointer].dst(prevPosition[pointsTouched - 1]);
							float dist2 = new Vector2(x, y).dst(prevPosition[pointsTouched - 1]);

							float dif = dist2 - dist1;

							// Fingers moving more than 5 units apart zoom in by 0.02, and moving
							// closer zooms out.
							if(dif > 5) {
								cam.zoom -= 0.02;
							}

							if(dif < -5) {
								cam.zoom += 0.02;
							}

							// Clearing every slot forces fresh positions from both fingers before
							// the next zoom step.
							for(int i = 0; i < prevPosition.length; i++) {
								prevPosition[i] = null;
							}
						}
					}

					prevPosition[pointer] = new Vector2(x, y);
				}
			}
			timer = 0;
		}catch(ArrayIndexOutOfBoundsException e) {
			Gdx.app.log("Camera", "ALEEEEXXXX..... " + e);
		}
	}

	public boolean full(Vector2[] points) {
		for(int i = 0; i < points.length; i++) {
			if(points[i] == null) {
				return false;
			}
		}
		return true;
	}

	public void touchUp(int screenX, int screenY, int pointer) {
		// Never drops below zero, even if touchUp arrives without a matching touchDown.
		pointsTouched = Math.max(pointsTouched - 1, 0);
	}


}
