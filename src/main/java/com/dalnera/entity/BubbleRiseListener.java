/*
 * Passes false to the entity's b() in the two-argument callback; the single-argument callback is
 * left empty.
 */
package com.dalnera.entity;

public final class BubbleRiseListener implements org.andengine.c.a.h.a_2 {

    final Player player;
    final org.andengine.c.e.e entity;

    public BubbleRiseListener(Player player, org.andengine.c.e.e entity) {
        this.player = player;
        this.entity = entity;
    }

    @Override
    public final void a(Object pObject) {
    }

    @Override
    public final void a(org.andengine.g.g.g pSequenceEntityModifier, Object pObject) {
        this.entity.b(false);
    }
}
