// Stands in for the AndEngine engine: TiledSprite, shows one tile (aM) of a tiled texture region.
package org.andengine.c.e;

public class f extends e {
	/** current tile index */
	public int aM;
	private final int tileCount;

	public f(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.tileCount = pTiledTextureRegion.a();
	}

	/** getTileCount */
	public int ac() {
		return this.tileCount;
	}
}
