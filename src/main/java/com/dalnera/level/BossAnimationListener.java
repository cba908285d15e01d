/*
 * Listener for the boss's attack animation. It plays the shot sound and launches a BossProjectile
 * on frame 6, plays the catch sound from a(), and from c() restarts the body with two 160
 * durations.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

// ─── Слушатель анимации босса ───
final class BossAnimationListener implements org.andengine.c.e.a_2.a_3 {

    final BossDefeatedBody body;

    BossAnimationListener(final BossDefeatedBody body) {
        this.body = body;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(final int frame) {
        // Index 6 lies within the eight durations set by throwProjectile.
        if (frame == 6) {
            if (body.scene.resources.boss7ShotSound != null) {
                body.scene.resources.boss7ShotSound.e();
            }
            // The shot starts at the boss's z() minus half its B(), at A() minus 40, as a
            // kinematic body with the shared octopusFixture.
            body.scene.c(new BossProjectile(this, body.z() - body.B() / 2.0f, body.A() - 40.0f, body.scene.resources.bossProjectileRegion, body.scene.vertexBufferManager, body.scene.physicsWorld, BodyDef.BodyType.KinematicBody, LevelScene.octopusFixture, body.scene.camera));
        }
    }

    @Override
    public final void a() {
        if (body.scene.resources.boss7CatchSound != null) {
            body.scene.resources.boss7CatchSound.e();
        }
    }

    @Override
    public final void c() {
        body.a(new long[] { 160L, 160L }, null);
    }
}
