// Stands in for the AndEngine engine: ScaleModifier.
package org.andengine.c.a;

public class o extends f {
    private final float from, to;

    public o(float d, float from, float to) {
        this(d, from, to, null);
    }

    public o(float d, float from, float to, h.a_2 listener) {
        super(d, listener, null);
        this.from = from;
        this.to = to;
    }

    /** the shortened form (splash) has no duration nor values: it grows from 0 to 1 in 1 s */
    public o(org.andengine.g.g.a.c ease) {
        // Duration and values are fixed here, while AndEngine's ScaleModifier takes them as
        // arguments.
        super(1f, null, ease);
        this.from = 0f;
        this.to = 1f;
    }

    @Override
    void apply(float p, org.andengine.c.b_2 e) {
        e.g(from + (to - from) * p);
    }
}
