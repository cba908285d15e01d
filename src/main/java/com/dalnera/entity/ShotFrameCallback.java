/*
 * Picks the player's state when the timer fires. A body moving sideways goes to walk() or jump(),
 * depending on vertical velocity. A body that is still has aM set from levelType and
 * previousFrame.
 */
package com.dalnera.entity;

import org.andengine.b.b.b.b;

public final class ShotFrameCallback implements org.andengine.b.b.b.a_2 {

    final Player player;
    final int previousFrame;

    public ShotFrameCallback(Player player, int previousFrame) {
        this.player = player;
        this.previousFrame = previousFrame;
    }

    @Override
    public final void a(b pTimerHandler) {
        boolean movingHorizontally = this.player.body.getLinearVelocity().x != 0.0f;
        boolean notJumping = this.player.body.getLinearVelocity().y == 0.0f;

        if (movingHorizontally) {
            if (notJumping) {
                this.player.walk();
            } else {
                this.player.jump();
            }
        } else {
            // previousFrame 21 or 10 always falls back to 11 when levelType is 2, or to 0
            // otherwise. Any other previousFrame is restored only while y velocity is non-zero.
            if (this.previousFrame == 21 || this.previousFrame == 10) {
                if (this.player.levelType == 2) {
                    this.player.aM = 11;
                } else {
                    this.player.aM = 0;
                }
            } else {
                if (notJumping) {
                    if (this.player.levelType == 2) {
                        this.player.aM = 11;
                    } else {
                        this.player.aM = 0;
                    }
                } else {
                    this.player.aM = this.previousFrame;
                }
            }
        }
    }
}
