/*
 * Kinematic platform that moves up at speed / 5 m/s every frame, or down when speed is negative.
 * Once it passes topY or bottomY, it is moved to the opposite end of its column. moveType 2 keeps
 * PlatformEnemy from setting its velocity. This class's empty onPlayerContact means nothing reacts
 * to the player here.
 */
package com.dalnera.game;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.PlatformEnemy;
import com.dalnera.entity.Player;

// One platform of a platform_vertical_multiple column: it keeps going one way and comes back in at the other end.
public class PlatformPiece extends PlatformEnemy {
    private float bottomY;
    private float topY;

    public PlatformPiece(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, Player player, float speed,
            int levelIndex, float bottomY, float topY) {
        super(x, y, textureRegion, vertexBufferObjectManager, physicsWorld, BodyDef.BodyType.KinematicBody, fixtureDef, camera, 2, player,
            speed, levelIndex);
        this.bottomY = bottomY;
        this.topY = topY;
    }

    @Override
    protected void a(float pSecondsElapsed) {
        // The wrap is checked before the velocity is set. Going up past topY it reappears at
        // bottomY, and going down past bottomY at topY; x is kept. Positions are divided by 32 to
        // give metres.
        if (A() > this.topY) {
            this.platformBody.setTransform(z() / 32.0f, this.bottomY / 32.0f, 0.0f);
        } else if (A() < this.bottomY) {
            this.platformBody.setTransform(z() / 32.0f, this.topY / 32.0f, 0.0f);
        }
        // Speed 10 gives 2 m/s, 64 px a second. A kinematic body ignores gravity, so this velocity
        // is its only motion.
        this.platformBody.setLinearVelocity(0.0f, this.speed / 5.0f);
        super.a(pSecondsElapsed);
    }

    @Override
    public void onPlayerContact() {
    }
}
