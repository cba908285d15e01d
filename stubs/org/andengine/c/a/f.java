// Stands in for the AndEngine engine: base of the entity modifiers (duration, ease, listener, start and finish).
package org.andengine.c.a;

import org.andengine.c.b_2;

public abstract class f implements h {
    private final float duration;
    private final h.a_2 listener;
    private final org.andengine.g.g.a.d ease;
    private float elapsed;
    private boolean started;
    boolean finished;

    f(float duration, h.a_2 listener, org.andengine.g.g.a.d ease) {
        this.duration = duration;
        this.listener = listener;
        this.ease = ease;
    }

    @Override
    public boolean onUpdate(float pSecondsElapsed, b_2 pEntity) {
        step(pSecondsElapsed, pEntity);
        return finished;
    }

    /** Advances by at most s seconds and returns the seconds used (the rest goes to the next in a sequence). */
    float step(float s, b_2 e) {
        if (finished) {
            return 0f;
        }
        start(e);
        // Finishing within 1e-5 s of the end differs from AndEngine's BaseDurationModifier, which
        // finishes only once the full duration is reached.
        float used = s;
        if (s >= duration - elapsed - 1e-5f) { // a tick's rounding does not cost an extra tick
            used = duration - elapsed;
            elapsed = duration;
        } else {
            elapsed += s;
        }
        float p = duration > 0f ? elapsed / duration : 1f;
        apply(ease != null ? ease.a(p) : p, e);
        if (elapsed >= duration) {
            finish(e);
        }
        return used;
    }

    final void start(b_2 e) {
        if (!started) {
            started = true;
            begin(e);
            if (listener != null) {
                listener.a(e);
            }
        }
    }

    final void finish(b_2 e) {
        finished = true;
        if (listener != null) {
            listener.a(this, e);
        }
    }

    /** Reads the start values from the entity. */
    void begin(b_2 e) {
    }

    /** Sets the entity's value for the eased share p of the duration. */
    void apply(float p, b_2 e) {
    }

    @Override
    public void reset() {
        elapsed = 0f;
        started = false;
        finished = false;
    }
}
