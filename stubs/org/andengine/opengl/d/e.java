// Stands in for AndEngine's VertexBufferObjectManager: nothing is drawn, so it only has to be passed around.
package org.andengine.opengl.d;

public class e {
	public e() {
	}
}
