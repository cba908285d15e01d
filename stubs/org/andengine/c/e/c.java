// Stands in for the AndEngine engine: ButtonSprite, a tiled sprite (normal, pressed, disabled tiles) that takes
// the touches on it.
package org.andengine.c.e;

public class c extends f {
	public c(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** onAreaTouched: shows the pressed tile while held and takes the touch. */
	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (this.ac() > 1 && this.aM != 2) {
			this.aM = pSceneTouchEvent.e() || pSceneTouchEvent.g() ? 1 : 0;
		}
		return true;
	}
}
