// Stands in for AndEngine's BuildableBitmapTextureAtlas (no GL): the builder packs its regions, load/unload as a texture.
package org.andengine.opengl.c.a.a;

public class c extends org.andengine.opengl.c.d {
	public c(final org.andengine.opengl.c.e manager, final int width, final int height,
			final org.andengine.opengl.c.f options) {
		super(manager, width, height, options);
	}

	/** build: places the images added since the last build; fails when they do not fit into the atlas. */
	public void a(final org.andengine.opengl.c.a.b.a.a_2 builder) throws org.andengine.opengl.c.a.b.a.b.a_2 {
		builder.a(this);
		this.sources.clear();
	}
}
