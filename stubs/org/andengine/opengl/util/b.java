// Stands in for AndEngine's GLMatrixStack (no GL): a stack of 2D translations.
package org.andengine.opengl.util;

public class b {
	public float x;
	public float y;
	private final java.util.ArrayDeque<float[]> saved = new java.util.ArrayDeque<float[]>();

	/** glPushMatrix */
	public void b() {
		this.saved.push(new float[] { this.x, this.y });
	}

	/** glPopMatrix */
	public void c() {
		// Popping an empty stack throws NoSuchElementException here, not AndEngine's underflow
		// exception.
		final float[] top = this.saved.pop();
		this.x = top[0];
		this.y = top[1];
	}
}
