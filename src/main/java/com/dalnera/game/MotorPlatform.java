/*
 * Dynamic platform driven by an entity modifier that never finishes. On each update it sets a
 * sideways velocity of speed / 5 = 2 m/s, reverses after 2 s and pushes up with mass times 35.
 * moveType 2 keeps PlatformEnemy from also setting a velocity. onPlayerContact still runs each
 * frame through the superclass.
 */
package com.dalnera.game;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.PlatformEnemy;
import com.dalnera.entity.Player;

// A light dynamic platform whose motor (an entity modifier) holds it up and drives it to and fro;
// once the motor is cleared (R()) it falls.
public abstract class MotorPlatform extends PlatformEnemy {
    private int motorDirection = 1;
    private float motorTime = 0.0f;

    public MotorPlatform(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera,
            Player player, int levelIndex) {
        super(x, y, textureRegion, vertexBufferObjectManager, physicsWorld, bodyType, fixtureDef, camera, 2, player, 10.0f, levelIndex);
        a(new org.andengine.c.a.h() {
            @Override
            public void reset() {
            }

            @Override
            public boolean onUpdate(float pSecondsElapsed, org.andengine.c.b_2 pEntity) {
                MotorPlatform.this.motorTime += pSecondsElapsed;
                // Resetting to 0 rather than subtracting 2 makes each leg last slightly over 2 s,
                // so it covers about 4 m, or 128 px, at 2 m/s before turning.
                if (MotorPlatform.this.motorTime > 2.0f) {
                    MotorPlatform.this.motorTime = 0.0f;
                    MotorPlatform.this.motorDirection = -MotorPlatform.this.motorDirection;
                }
                // against the world's gravity of 35
                platformBody.setLinearVelocity(MotorPlatform.this.motorDirection * speed / 5.0f, 0.0f);
                platformBody.applyForceToCenter(0.0f, platformBody.getMass() * 35.0f, true);
                // Returning false reports the modifier as unfinished, so it stays attached and
                // keeps the platform up until the modifiers are cleared.
                return false;
            }
        });
    }
}
