package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.b.b.b.b;

/**
 * Leaving the clouds bonus: the player flies up out of sight, then (CloudsReturnListener) drops back into the level
 * at destX.
 */
public final class CloudsExitCallback implements org.andengine.b.b.b.a_2 {

    final Player player;
    final float destX;
    final float levelEndX;

    public CloudsExitCallback(Player player, float destX, float levelEndX) {
        this.player = player;
        this.destX = destX;
        this.levelEndX = levelEndX;
    }

    @Override
    public final void a(b pTimerHandler) {
        // the exit trigger fires every frame the player touches it: leave once
        if (this.player.deathHandled) {
            return;
        }
        this.player.startWarp();
        // A kinematic body with zero speed ignores gravity and contacts while the modifier carries
        // it.
        this.player.body.setType(BodyDef.BodyType.KinematicBody);
        this.player.body.setLinearVelocity(0.0f, 0.0f);
        // 704 + D() lies past the top of the 704 px screen. destX − 664 becomes destX − 600 after
        // the +64 on return, which is half the screen width.
        this.player.a(new org.andengine.c.a.l(1.0f, this.player.A(), 704.0f + this.player.D(),
            new CloudsReturnListener(this.player, this.destX, this.destX - 664.0f, this.levelEndX)));
    }
}
