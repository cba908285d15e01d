/*
 * Shot fired by the boss. Its update runs the same contact resolution as the boss and reads and
 * writes the boss's contactBlocked through the listener, so contact with the boss and with its
 * shots shares one flag. Any active player bullet that passes a() hits the shot and is
 * deactivated.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.enemy.Projectile;

// ─── Снаряд, выпущенный боссом ───
final class BossProjectile extends Projectile {

    final BossAnimationListener listener;

    BossProjectile(final BossAnimationListener listener, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, physicsWorld, bodyType, fixtureDef, camera);
        this.listener = listener;
    }

    @Override
    public final void updateBehavior() {
        // Same mapping as the boss: case 1 clears the shared flag, cases 2 and 3 set it, and other
        // values leave it unchanged.
        switch (ModeSwitchMap.indexMap[LevelScene.resolveEnemyContact(listener.body.scene, listener.body.scene.player, this, listener.body.contactBlocked, true) - 1]) {
            case 1: {
                listener.body.contactBlocked = false;
                break;
            }
            case 2: {
                listener.body.contactBlocked = true;
                break;
            }
            case 3: {
                listener.body.contactBlocked = true;
                break;
            }
        }
        for (int i = 0; i < listener.body.scene.playerBullets.size(); ++i) {
            if (!this.dead && listener.body.scene.playerBullets.get(i).body.isActive() && this.a(listener.body.scene.playerBullets.get(i))) {
                // The player's z() minus this shot's z(), truncated to int; a player at 310.7
                // against a shot at 300 gives 10, and the value is positive when the player's z()
                // is the larger.
                this.hitSide = (int)(listener.body.scene.player.z() - this.z());
                this.onHit();
                listener.body.scene.playerBullets.get(i).deactivate();
            }
        }
    }
}
