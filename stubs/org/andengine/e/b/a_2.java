// Stands in for the AndEngine engine: TouchEvent, one pointer's touch in scene coordinates (y up).
package org.andengine.e.b;

public class a_2 {
	private final int action;
	private final int pointerID;
	private final float x;
	private final float y;

	/** pAction: MotionEvent.ACTION_DOWN, ACTION_UP, ACTION_MOVE or ACTION_CANCEL */
	public a_2(final int pAction, final int pPointerID, final float pX, final float pY) {
		this.action = pAction;
		this.pointerID = pPointerID;
		this.x = pX;
		this.y = pY;
	}

	/** getX */
	public float a() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public int getPointerID() {
		return this.pointerID;
	}

	/** getAction */
	public int d() {
		return this.action;
	}

	/** isActionDown */
	public boolean e() {
		return this.action == android.view.MotionEvent.ACTION_DOWN;
	}

	/** isActionUp */
	public boolean f() {
		return this.action == android.view.MotionEvent.ACTION_UP;
	}

	/** isActionMove */
	public boolean g() {
		return this.action == android.view.MotionEvent.ACTION_MOVE;
	}
}
