package com.dalnera.entity;

import com.dalnera.scene2.GameContext;

import org.andengine.b.b.b.b;

public final class NClosure2 implements org.andengine.c.e.a_2.a_3 {

    final BodySprite sprite;
    final Player player;

    public NClosure2(BodySprite sprite, Player player) {
        this.sprite = sprite;
        this.player = player;
    }

    @Override
    public final void a() {
        if (GameContext.getInstance().enemySound != null) {
            GameContext.getInstance().enemySound.e();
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
        this.sprite.aM = 0;
        if (this.player.isStandingOn(this.sprite) && Math.abs(this.player.z() - this.sprite.z()) < 50.0f) {
            if (GameContext.getInstance().jumpSound != null) {
                GameContext.getInstance().jumpSound.e();
            }
            this.player.body.setLinearVelocity(0.0f, 60.0f);
        }
        this.sprite.a(new b(0.5f, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(b pTimerHandler) {
                NClosure2.this.sprite.body.setTransform(NClosure2.this.sprite.body.getPosition().x, NClosure2.this.sprite.restY, 0.0f);
            }
        }));
        this.sprite.moving = false;
    }
}
