/*
 * Ends star power. The single-argument callback plays the power-up sound. The two-argument
 * callback acts only while starPower is set. It calls endStar and resetAlpha and puts back the
 * track saved in player.music. After 0.6 seconds it calls l() and then g() on that track, unless
 * the game is paused or music is muted.
 */
package com.dalnera.entity;

import com.dalnera.scene2.GameContext;

import org.andengine.b.b.b.b;

final class StarInvincibilityListener implements org.andengine.c.a.h.a_2 {

    final Player player;

    StarInvincibilityListener(Player player) {
        this.player = player;
    }

    @Override
    public final void a(Object pObject) {
        if (GameContext.getInstance().powerUpSound != null) {
            GameContext.getInstance().powerUpSound.e();
        }
    }

    @Override
    public final void a(org.andengine.g.g.g pSequenceEntityModifier, Object pObject) {
        // When starPower is already cleared, the callback does nothing, leaving the music
        // untouched.
        if (this.player.starPower) {
            Player.endStar(this.player);
            Player.resetAlpha(this.player);
            GameContext.getInstance().activeLevel.music = this.player.music;
            this.player.a(new b(0.6f, new org.andengine.b.b.b.a_2() {
                @Override
                public final void a(b pTimerHandler) {
                    if (GameContext.getInstance().activeLevel.music != null) {
                        GameContext.getInstance().activeLevel.music.l();
                    }
                    // The paused check happens when the timer fires, not when it is scheduled.
                    if (!GameContext.getInstance().paused && !StarInvincibilityListener.this.player.musicMuted && GameContext.getInstance().activeLevel.music != null) {
                        GameContext.getInstance().activeLevel.music.g();
                    }
                }
            }));
        }
    }
}
