// Stands in for AndEngine's TextureOptions (no GL): the filter and wrap modes the game picks.
package org.andengine.opengl.c;

public class f {
	/** Bilinear (the default for atlases and TMX tile sets). */
	public static final f b = new f(true, false);
	/** Repeating bilinear (the stretched sea back). */
	public static final f d = new f(true, true);
	/** Nearest. */
	public static final f i = new f(false, false);

	public final boolean bilinear;
	public final boolean repeating;

	private f(final boolean bilinear, final boolean repeating) {
		this.bilinear = bilinear;
		this.repeating = repeating;
	}
}
