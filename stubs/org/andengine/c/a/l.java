// Stands in for the AndEngine engine: MoveYModifier.
package org.andengine.c.a;

public class l extends f {
    private final float from, to;

    public l(float d, float fromY, float toY) {
        this(d, fromY, toY, null);
    }

    public l(float d, float fromY, float toY, h.a_2 listener) {
        super(d, listener, null);
        this.from = fromY;
        this.to = toY;
    }

    @Override
    void apply(float p, org.andengine.c.b_2 e) {
        e.c(from + (to - from) * p);
    }
}
