// Stands in for the AndEngine engine: MathUtils.
package org.andengine.g.f;

public class a_2 {
    /** degrees to radians */
    public static float b(float degrees) {
        return degrees * (float) Math.PI / 180f;
    }
}
