/*
 * Patrol enemy built on TimedPlatform whose own updateBehavior does nothing. Its attack is
 * throwProjectile, a five-step animation whose listener fires a PatrolProjectile. The projectiles
 * read and write contactBlocked when they resolve player contact.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.Player;
import com.dalnera.enemy.TimedPlatform;

// ─── Патрульный враг ───
final class PatrolEnemyBody extends TimedPlatform {

    final LevelScene scene;
    boolean contactBlocked;

    PatrolEnemyBody(final LevelScene scene, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera, final Player player, final LevelScene level) {
        super(x, y, textureRegion, vertexBufferObjectManager, physicsWorld, bodyType, fixtureDef, camera, player, level);
        this.contactBlocked = false;
        this.scene = scene;
    }

    @Override
    public final void updateBehavior() {
    }

    @Override
    public final void throwProjectile() {
        // With hitsLeft at 1 or below, no attack animation is started.
        if (hitsLeft > 1) {
            b(new long[] { 150L, 150L, 150L, 150L, 150L }, new PatrolAnimationListener(this));
        }
    }
}
