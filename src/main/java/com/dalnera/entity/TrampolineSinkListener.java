/*
 * Lowers the trampoline's body by 0.125 in y, keeping x and zeroing the angle, in the
 * single-argument callback; the two-argument callback does nothing.
 */
package com.dalnera.entity;

public final class TrampolineSinkListener implements org.andengine.c.a.h.a_2 {

    final BodySprite trampoline;

    public TrampolineSinkListener(BodySprite trampoline) {
        this.trampoline = trampoline;
    }

    @Override
    public final void a(Object pObject) {
        this.trampoline.body.setTransform(this.trampoline.body.getPosition().x, this.trampoline.body.getPosition().y - 0.125f, 0.0f);
    }

    @Override
    public final void a(org.andengine.g.g.g pSequenceEntityModifier, Object pObject) {
    }
}
