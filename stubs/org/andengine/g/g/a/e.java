// Stands in for the AndEngine engine: an ease-in-out function (sine), a singleton got through a().
package org.andengine.g.g.a;

public class e implements d {
    private static e instance;

    public static e a() {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    @Override
    public float a(float t) {
        return (1f - (float) Math.cos(Math.PI * t)) / 2f;
    }
}
