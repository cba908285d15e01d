// Stands in for the AndEngine engine: an ease-out function (quadratic), kept as a singleton in field a.
package org.andengine.g.g.a;

public class c implements d {
    public static c a;

    public c() {
    }

    @Override
    public float a(float t) {
        return 1f - (1f - t) * (1f - t);
    }
}
