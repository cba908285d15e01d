// Stands in for AndEngine's TMXObject: x, y (Tiled's, measured from the top), width, height in px, and properties.
package org.andengine.d.b;

public class d {
	public final int a;
	public final int b;
	public final int c;
	public final int d;
	public final i<g> e = new i<g>();

	public d(final int x, final int y, final int width, final int height) {
		this.a = x;
		this.b = y;
		this.c = width;
		this.d = height;
	}
}
