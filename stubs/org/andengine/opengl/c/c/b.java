// Stands in for AndEngine's TextureRegion (no GL): a region of a texture atlas with its size in pixels.
package org.andengine.opengl.c.c;

public class b {
	float width;
	float height;

	public b(final float width, final float height) {
		this.width = width;
		this.height = height;
	}

	/** Width in px (of one tile for a tiled region). */
	public float b() {
		return this.width;
	}

	/** Height in px (of one tile for a tiled region). */
	public float c() {
		return this.height;
	}

	/** setTextureSize: stretches the region (the sea back is drawn repeated over the whole level). */
	public void b(final float width, final float height) {
		this.width = width;
		this.height = height;
	}
}
