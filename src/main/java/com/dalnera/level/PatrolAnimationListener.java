/*
 * Listener for the patrol enemy's attack animation. Only c() acts: it fires one PatrolProjectile
 * from the body and then calls d(0) on the body; the other three events do nothing.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.entity.enemy.Projectile;

// ─── Слушатель анимации патрульного врага ───
final class PatrolAnimationListener implements org.andengine.c.e.a_2.a_3 {

    final PatrolEnemyBody body;

    PatrolAnimationListener(final PatrolEnemyBody body) {
        this.body = body;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(final int frame) {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
        // The alert sound needs a(camera) false, the scene's patrolAlert set and the sound loaded;
        // the shot is fired in every case.
        if (!body.a(body.scene.camera) && body.scene.patrolAlert && body.scene.resources.patrolAlertSound != null) {
            body.scene.resources.patrolAlertSound.e();
        }
        // The start point is the body's z() minus half its B() minus a quarter of the projectile
        // region's b(), at the body's A().
        final Projectile projectile = new PatrolProjectile(this, body.z() - body.B() / 2.0f - body.scene.resources.patrolProjectileRegion.b() / 4.0f, body.A(), body.scene.resources.patrolProjectileRegion, body.scene.vertexBufferManager, body.scene.physicsWorld, BodyDef.BodyType.KinematicBody, LevelScene.octopusFixture, body.scene.camera);
        projectile.g(0.7f);
        body.scene.c(projectile);
        body.d(0);
    }
}
