package com.me.objects;

/**
 * A plain rectangular button: a hit box with the pushed state of the editor and shop tiles.
 */
public class Btn {
	private int x;
	private int y;
	private int w;
	private int h;
	private int pointer;
	private boolean isPushed = false;
	private boolean initialPush = false;

	public Btn(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * The edges themselves miss, so a touch at exactly x or x + w is outside.
	 */
	public boolean hit(int x, int y, int pointer) {
		// Strict bounds: a hit records the pointer, and a miss clears the pushed state.
		if (x > this.x && x < this.x + w && y > this.y && y < this.y + h) {
			this.pointer = pointer;
			return true;
		}
		isPushed = false;
		return false;
	}

	public boolean touchDown(int x, int y, int pointer) {
		if (hit(x, y, pointer)) {
			initialPush = true;
			isPushed = true;
			return true;
		}
		return false;
	}

	/**
	 * A drag that enters the button pushes it but leaves initialPush false. This lets
	 * wasInitiallyPressed() tell a press that began here from one dragged in.
	 */
	public boolean touchDrag(int x, int y, int pointer) {
		if (hit(x, y, pointer)) {
			isPushed = true;
			return true;
		}
		return false;
	}

	/**
	 * Only the pointer that last hit this button can release it.
	 */
	public boolean touchUp(int x, int y, int pointer) {
		// pointer starts at 0, so before any hit only pointer 0 can release the button.
		if (this.pointer == pointer) {
			boolean result = hit(x, y, pointer);
			isPushed = false;
			initialPush = false;
			return result;
		}
		return false;
	}

	public boolean wasInitiallyPressed() {
		return initialPush;
	}

	public boolean isPushed() {
		return isPushed;
	}
}
