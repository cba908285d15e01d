// Stands in for the AndEngine engine: Sprite, sized by its texture region unless a size is given.
package org.andengine.c.e;

public class e extends org.andengine.c.d.a_2 {
	public e(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.b(), pTextureRegion.c(), pTextureRegion, pVertexBufferObjectManager);
	}

	public e(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}
