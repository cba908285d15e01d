// Stands in for the AndEngine engine: LoopEntityModifier, repeats its modifier count times, or forever.
package org.andengine.c.a;

import org.andengine.c.b_2;

/**
 * Repeats one modifier count times, or forever when count is -1, but accepts only modifiers
 * extending f (cast here), where AndEngine's LoopEntityModifier takes any IEntityModifier.
 */
public class i extends f {
    private final f modifier;
    private final int count;
    private int done;

    /** loops forever */
    public i(h modifier) {
        this(modifier, -1, null);
    }

    public i(h modifier, int count) {
        this(modifier, count, null);
    }

    public i(h modifier, int count, h.a_2 listener) {
        super(0f, listener, null);
        this.modifier = (f) modifier;
        this.count = count;
    }

    @Override
    float step(float s, b_2 e) {
        if (finished) {
            return 0f;
        }
        start(e);
        float used = 0f;
        while (true) {
            float round = modifier.step(s - used, e);
            used += round;
            if (!modifier.finished) {
                return used;
            }
            done++;
            if (count >= 0 && done >= count) {
                finish(e);
                return used;
            }
            modifier.reset();
            if (used >= s || round <= 0f) {
                return used;
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        done = 0;
        modifier.reset();
    }
}
