// Stands in for AndEngine's GLState (no GL): the model-view translation stack and the dither flag the draw hooks use.
package org.andengine.opengl.util;

public class c {
	/** model-view matrix stack */
	public final b v = new b();
	public boolean dither;

	/** enableDither */
	public void c() {
		this.dither = true;
	}

	/** translate the model-view matrix */
	public void a(final float x, final float y) {
		this.v.x += x;
		this.v.y += y;
	}
}
