// Stands in for the AndEngine engine: MoveXModifier with an ease function.
package org.andengine.c.a;

public class k extends f {
    private final float from, to;

    public k(float fromX, float toX, org.andengine.g.g.a.d ease) {
        this(fromX, toX, null, ease);
    }

    /** the shortened form has no duration: the move lasts 1 s */
    public k(float fromX, float toX, h.a_2 listener, org.andengine.g.g.a.d ease) {
        // AndEngine's MoveXModifier takes the duration as an argument, but here it is fixed.
        super(1f, listener, ease);
        this.from = fromX;
        this.to = toX;
    }

    @Override
    void apply(float p, org.andengine.c.b_2 e) {
        e.b(from + (to - from) * p);
    }
}
