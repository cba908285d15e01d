// Stands in for the AndEngine engine: Shape, an entity with a size that can be a touch area.
package org.andengine.c.d;

public class a_2 extends org.andengine.c.a_2 implements org.andengine.c.c.d {
	public a_2(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** getWidthScaled */
	public float C() {
		return this.mWidth * this.getScaleX();
	}

	/** getHeightScaled */
	public float E() {
		return this.mHeight * this.I();
	}

	/** draw (nothing is drawn) */
	public void a(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera) {
	}

	/** onAreaTouched: a plain shape does not take the touch. */
	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
