// Stands in for AndEngine's TMXTiledMap: an entity holding the map size, tile sets and object groups.
package org.andengine.d.b;

import java.util.ArrayList;

public class n extends org.andengine.c.a_2 {
	/** width in tiles */
	public final int a;
	/** height in tiles */
	public final int b;
	/** tile width in px */
	public final int c;
	/** tile height in px */
	public final int d;
	public final ArrayList<m> e = new ArrayList<m>();
	public final ArrayList<e> g = new ArrayList<e>();

	public n(final int columns, final int rows, final int tileWidth, final int tileHeight) {
		this.a = columns;
		this.b = rows;
		this.c = tileWidth;
		this.d = tileHeight;
	}

	/** called once right after loading; what it did is lost with the engine, and without GL there is nothing to do */
	public void F() {
	}
}
