// Stands in for the AndEngine engine: AlphaModifier.
package org.andengine.c.a;

public class a_2 extends f {
    private final float from, to;

    public a_2(float d, float from, float to) {
        super(d, null, null);
        this.from = from;
        this.to = to;
    }

    /** the shortened form is a fade-out: alpha 1 -> 0 */
    public a_2(float d, h.a_2 listener) {
        super(d, listener, null);
        this.from = 1f;
        this.to = 0f;
    }

    @Override
    void apply(float p, org.andengine.c.b_2 e) {
        e.h(from + (to - from) * p);
    }
}
