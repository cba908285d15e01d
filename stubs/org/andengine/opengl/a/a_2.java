// Stands in for AndEngine's Font (no glyph textures): Text derives its size from the characters and this size.
package org.andengine.opengl.a;

public class a_2 {
	public final float size;

	public a_2(final float size) {
		this.size = size;
	}
}
