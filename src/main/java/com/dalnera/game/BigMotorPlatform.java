/*
 * Stays still with moveType 2 until the player is on it. It then switches to moveType 0, so
 * PlatformEnemy drives it sideways at 12.5 / 5 = 2.5 m/s. The switch happens once; moveType never
 * goes back to 2.
 */
package com.dalnera.game;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.PlatformEnemy;
import com.dalnera.entity.Player;
import com.dalnera.level.LevelScene;

// Waits until the player stands on it, then its motor drives it to and fro sideways.
public abstract class BigMotorPlatform extends PlatformEnemy {

    public BigMotorPlatform(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera,
            Player player, LevelScene level, int levelIndex) {
        super(x, y, textureRegion, vertexBufferObjectManager, physicsWorld, bodyType, fixtureDef, camera, 2, player, 12.5f, levelIndex);
    }

    @Override
    protected void a(float pSecondsElapsed) {
        // Besides player.a(this), the player's bottom edge plus 5 px must lie above the platform's
        // bottom edge. Example: platform at 200, height 32, player bottom at 200: 200 + 16 + 5 =
        // 221 > 200. The switch comes before super.a, so movement starts the same frame.
        if (this.moveType == 2 && this.player.a(this) && this.player.A() - this.player.D() / 2.0f + D() / 2.0f + 5.0f > A()) {
            this.moveType = 0;
        }
        super.a(pSecondsElapsed);
    }
}
