// Stands in for AndEngine's BitmapTextureAtlas (no GL): regions are placed by the region factory.
package org.andengine.opengl.c.a.a;

public class a_2 extends org.andengine.opengl.c.d {
	public a_2(final org.andengine.opengl.c.e manager, final int width, final int height,
			final org.andengine.opengl.c.f options) {
		super(manager, width, height, options);
	}
}
