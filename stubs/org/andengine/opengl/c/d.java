// Stands in for AndEngine's Texture (no GL): size, options, the images placed on it, and load/unload through the manager.
package org.andengine.opengl.c;

import java.util.ArrayList;

public class d {
	public final int width;
	public final int height;
	public final f options;
	/** width x height of each image added to it (a buildable atlas: since its last build) */
	public final ArrayList<int[]> sources = new ArrayList<int[]>();
	private final e manager;

	public d(final e manager, final int width, final int height, final f options) {
		this.manager = manager;
		this.width = width;
		this.height = height;
		this.options = options;
	}

	/** load */
	public void f() {
		this.manager.loaded.add(this);
	}

	/** unload */
	public void g() {
		this.manager.loaded.remove(this);
	}

	public boolean isLoaded() {
		return this.manager.loaded.contains(this);
	}
}
