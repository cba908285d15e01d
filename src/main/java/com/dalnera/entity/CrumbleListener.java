/*
 * Sets the hazard's busy flag in the single-argument callback, then runs Hazard.crumble and clears
 * busy in the two-argument callback, so busy is set across the interval between the two calls.
 */
package com.dalnera.entity;

import com.dalnera.level.LevelScene;

public final class CrumbleListener implements org.andengine.c.a.h.a_2 {

    final Hazard hazard;
    final LevelScene level;

    public CrumbleListener(Hazard hazard, LevelScene level) {
        this.hazard = hazard;
        this.level = level;
    }

    @Override
    public final void a(Object pObject) {
        this.hazard.busy = true;
    }

    @Override
    public final void a(org.andengine.g.g.g pSequenceEntityModifier, Object pObject) {
        Hazard.crumble(this.hazard, this.level);
        this.hazard.busy = false;
    }
}
