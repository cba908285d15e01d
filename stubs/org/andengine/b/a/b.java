// Stands in for the AndEngine engine: Camera, a 1200 x 704 view on the scene (y up), its HUD and the entity it chases.
package org.andengine.b.a;

public class b {
	/** the HUD */
	public org.andengine.b.a.a.a_2 o;
	/** the chased entity, followed each tick */
	public org.andengine.c.b_2 p;
	private float centerX;
	private float centerY;
	private final float width;
	private final float height;

	public b(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.width = pWidth;
		this.height = pHeight;
		this.centerX = pX + pWidth / 2;
		this.centerY = pY + pHeight / 2;
	}

	/** getCenterX */
	public float m() {
		return this.centerX;
	}

	/** getCenterY */
	public float n() {
		return this.centerY;
	}

	/** getWidth */
	public float i() {
		return this.width;
	}

	/** getHeight */
	public float j() {
		return this.height;
	}

	public float getXMin() {
		return this.centerX - this.width / 2;
	}

	public float getYMin() {
		return this.centerY - this.height / 2;
	}

	/** setCenter */
	public void a(final float pCenterX, final float pCenterY) {
		this.centerX = pCenterX;
		this.centerY = pCenterY;
	}

	/** setHUD */
	public void a(final org.andengine.b.a.a.a_2 pHUD) {
		this.o = pHUD;
	}

	/** Updates the HUD, then centres on the chased entity. */
	public void onUpdate(final float pSecondsElapsed) {
		if (this.o != null) {
			this.o.onUpdate(pSecondsElapsed);
		}
		if (this.p != null) {
			final float[] box = ((org.andengine.c.a_2) this.p).sceneBox();
			this.a((box[0] + box[2]) / 2, (box[1] + box[3]) / 2);
		}
	}
}
