// Stands in for the AndEngine engine: IEntityModifier. The entity calls onUpdate each tick (true once finished).
package org.andengine.c.a;

public interface h extends org.andengine.g.g.g {
    /**
     * Returns whether the modifier has finished, while AndEngine's modifiers return the seconds
     * used.
     */
    boolean onUpdate(float pSecondsElapsed, org.andengine.c.b_2 pEntity);

    void reset();

    /** IEntityModifierListener: a(item) when the modifier starts, a(modifier, item) when it finishes. */
    interface a_2 {
        void a(Object pItem);

        void a(org.andengine.g.g.g pModifier, Object pItem);
    }
}
