// Stands in for the AndEngine engine: rotation modifier, turns the entity by the given degrees from where it stands.
package org.andengine.c.a;

public class n extends f {
    private final float angle;
    private float from;

    public n(float d, float angle) {
        super(d, null, null);
        this.angle = angle;
    }

    @Override
    void begin(org.andengine.c.b_2 e) {
        from = e.G();
    }

    @Override
    void apply(float p, org.andengine.c.b_2 e) {
        e.d(from + angle * p);
    }
}
