/*
 * Moves on a one-second clock. step counts from 0 to 7 and wraps. Even steps move sideways and odd
 * steps vertically; steps 0 to 3 go the positive way and steps 4 to 7 come back. moveType 2 stops
 * PlatformEnemy from overriding this velocity, so super.a only runs the player check.
 */
package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

// Climbs in steps (right, up, right, up) from 160 px above the bottom, then comes back the same way.
public abstract class ZigzagPlatform extends PlatformEnemy {
    public boolean horizontalPhase = true;
    private int step = 0;
    private float stepTime = 0.0f;

    public ZigzagPlatform(float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera,
            Player player, int levelIndex) {
        super(x, 160.0f, textureRegion, vertexBufferObjectManager, physicsWorld, bodyType, fixtureDef, camera, 2, player, 15.0f, levelIndex);
    }

    @Override
    protected void a(float pSecondsElapsed) {
        this.stepTime += pSecondsElapsed;
        if (this.stepTime > 1.0f) {
            // Resetting to 0 drops the leftover time, so each step lasts a little over one second.
            this.stepTime = 0.0f;
            this.step = (this.step + 1) % 8;
            this.horizontalPhase = this.step % 2 == 0;
        }
        // With speed 15 this is 3 m/s, about 96 px per step at 32 px a metre.
        float velocity = this.step < 4 ? this.speed / 5.0f : -this.speed / 5.0f;
        this.platformBody.setLinearVelocity(this.horizontalPhase ? velocity : 0.0f, this.horizontalPhase ? 0.0f : velocity);
        super.a(pSecondsElapsed);
    }
}
