// Stands in for the AndEngine engine: HUD, a scene fixed to the camera; its touch coordinates are camera-relative.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.c.e {
	public a_2() {
	}
}
