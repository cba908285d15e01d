// Stands in for the AndEngine engine: ITouchArea, a shape registered on a scene to receive the touches inside it.
package org.andengine.c.c;

public interface d {
	/** onAreaTouched, with the touch in the area's local coordinates (origin at its lower-left corner) */
	boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
