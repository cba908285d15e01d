// Stands in for the AndEngine engine: TextOptions (only the horizontal alignment is given).
package org.andengine.c.f;

public class c {
	final org.andengine.g.a.a.a_2 horizontalAlign;

	public c(final org.andengine.g.a.a.a_2 pHorizontalAlign) {
		this.horizontalAlign = pHorizontalAlign;
	}
}
