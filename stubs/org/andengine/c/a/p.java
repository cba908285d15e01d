// Stands in for the AndEngine engine: SequenceEntityModifier, runs its modifiers one after another.
package org.andengine.c.a;

import org.andengine.c.b_2;

/**
 * Runs each modifier in turn, but accepts only modifiers extending f (cast each step), where
 * AndEngine's SequenceEntityModifier takes any IEntityModifier.
 */
public class p extends f {
    private final h[] modifiers;
    private int index;

    public p(h... modifiers) {
        super(0f, null, null);
        this.modifiers = modifiers;
    }

    @Override
    float step(float s, b_2 e) {
        if (finished) {
            return 0f;
        }
        start(e);
        float used = 0f;
        while (index < modifiers.length) {
            f current = (f) modifiers[index];
            used += current.step(s - used, e);
            if (!current.finished) {
                return used;
            }
            index++;
        }
        finish(e);
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        index = 0;
        for (h modifier : modifiers) {
            modifier.reset();
        }
    }
}
