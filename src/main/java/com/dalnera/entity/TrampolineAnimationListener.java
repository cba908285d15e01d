/*
 * Handles the trampoline's animation callbacks. a() plays the trampoline sound. c() resets aM,
 * launches a player standing on the trampoline and schedules the body's return to restY after 0.5
 * seconds.
 */
package com.dalnera.entity;

import com.dalnera.scene2.GameContext;

import org.andengine.b.b.b.b;

public final class TrampolineAnimationListener implements org.andengine.c.e.a_2.a_3 {

    final BodySprite trampoline;
    final Player player;

    public TrampolineAnimationListener(BodySprite trampoline, Player player) {
        this.trampoline = trampoline;
        this.player = player;
    }

    @Override
    public final void a() {
        if (GameContext.getInstance().trampolineSound != null) {
            GameContext.getInstance().trampolineSound.e();
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(int pCurrentLoop) {
    }

    @Override
    public final void c() {
        this.trampoline.aM = 0;
        // The launch happens only when the player stands on this trampoline and the z() gap is
        // below 50; a gap of 49 launches, 50 does not.
        if (this.player.isStandingOn(this.trampoline) && Math.abs(this.player.z() - this.trampoline.z()) < 50.0f) {
            if (GameContext.getInstance().jumpSound != null) {
                GameContext.getInstance().jumpSound.e();
            }
            // The velocity is replaced, not added to, so x becomes 0 and y becomes 60 whatever the
            // player was doing.
            this.player.body.setLinearVelocity(0.0f, 60.0f);
        }
        this.trampoline.a(new b(0.5f, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(b pTimerHandler) {
                TrampolineAnimationListener.this.trampoline.body.setTransform(TrampolineAnimationListener.this.trampoline.body.getPosition().x, TrampolineAnimationListener.this.trampoline.restY, 0.0f);
            }
        }));
        // moving is cleared at once, while the body reset waits for the timer.
        this.trampoline.moving = false;
    }
}
