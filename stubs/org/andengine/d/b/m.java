// Stands in for AndEngine's TMXTileSet: only its texture (no GL; sized from the <image> element).
package org.andengine.d.b;

public class m {
	public final org.andengine.opengl.c.d d;

	public m(final org.andengine.opengl.c.d texture) {
		this.d = texture;
	}
}
