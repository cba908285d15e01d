// Stands in for AndEngine's TextureManager (no GL): keeps the set of loaded textures.
package org.andengine.opengl.c;

import java.util.HashSet;

public class e {
	final HashSet<d> loaded = new HashSet<d>();
}
