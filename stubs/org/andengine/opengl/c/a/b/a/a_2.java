// Stands in for AndEngine's BlackPawnTextureAtlasBuilder: packs the images of an atlas into its area (no GL).
package org.andengine.opengl.c.a.b.a;

import java.util.ArrayList;
import java.util.Collections;

public class a_2 {
	private final int borderSpacing;
	private final int sourceSpacing;

	public a_2(final int borderSpacing, final int sourceSpacing) {
		this.borderSpacing = borderSpacing;
		this.sourceSpacing = sourceSpacing;
	}

	/** Black-pawn packing, largest image first; throws when one does not fit. */
	public void a(final org.andengine.opengl.c.d atlas) throws org.andengine.opengl.c.a.b.a.b.a_2 {
		final ArrayList<int[]> sizes = new ArrayList<int[]>(atlas.sources);
		Collections.sort(sizes, (p, q) -> Integer.compare(q[0] * q[1], p[0] * p[1]));
		final Node root = new Node(atlas.width - 2 * this.borderSpacing + this.sourceSpacing,
				atlas.height - 2 * this.borderSpacing + this.sourceSpacing);
		// Only whether each image fits is checked; unlike AndEngine's builder, no placement is
		// written back to the atlas or its sources.
		for (final int[] size : sizes) {
			if (!root.insert(size[0] + this.sourceSpacing, size[1] + this.sourceSpacing)) {
				throw new org.andengine.opengl.c.a.b.a.b.a_2("Could not build: a " + size[0] + "x" + size[1]
						+ " image does not fit into the " + atlas.width + "x" + atlas.height + " atlas");
			}
		}
	}

	private static final class Node {
		private final int width;
		private final int height;
		private Node first;
		private Node second;
		private boolean used;

		Node(final int width, final int height) {
			this.width = width;
			this.height = height;
		}

		boolean insert(final int w, final int h) {
			if (this.first != null) {
				return this.first.insert(w, h) || this.second.insert(w, h);
			}
			if (this.used || w > this.width || h > this.height) {
				return false;
			}
			if (w == this.width && h == this.height) {
				this.used = true;
				return true;
			}
			if (this.width - w > this.height - h) {
				this.first = new Node(w, this.height);
				this.second = new Node(this.width - w, this.height);
			} else {
				this.first = new Node(this.width, h);
				this.second = new Node(this.width, this.height - h);
			}
			return this.first.insert(w, h);
		}
	}
}
