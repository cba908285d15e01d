// Stands in for AndEngine's TiledTextureRegion (no GL): an image split into columns x rows equal tiles.
package org.andengine.opengl.c.c;

public class c extends b {
	private final int columns;
	private final int rows;

	public c(final float imageWidth, final float imageHeight, final int columns, final int rows) {
		super(imageWidth / columns, imageHeight / rows);
		this.columns = columns;
		this.rows = rows;
	}

	/** Tile count (columns x rows); b()/c() are the tile width/height. */
	public int a() {
		return this.columns * this.rows;
	}
}
