// Stands in for the AndEngine engine: Rectangle (a coloured box; nothing is drawn).
package org.andengine.c.b;

public class b extends org.andengine.c.d.a_2 {
	public b(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}
