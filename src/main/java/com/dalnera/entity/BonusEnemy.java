/*
 * Pooled projectile sprite backed by a dynamic Box2D body tagged "bullet". The constructor builds
 * it hidden, off-screen and with its body switched off, and deactivate puts it back in that state.
 * Each frame, while the flag and the body are both on, the sprite follows the body. updateFlight
 * is left to the subclass and runs every frame, active or not.
 */
package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The player's fireball, kept in a pool of ten: hidden with an inactive body until LevelScene fires it.
 */
public abstract class BonusEnemy extends org.andengine.c.e.a_2 {
    public Body body;
    public boolean active = false;
    public float velocityX;

    public BonusEnemy(org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        // Starting at -100, -100 keeps an unused one off-screen.
        super(-100.0f, -100.0f, textureRegion, vertexBufferObjectManager);
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.DynamicBody, fixtureDef);
        this.body.setUserData("bullet");
        this.body.setFixedRotation(true);
        this.body.setActive(false);
        b(false);
    }

    public static void onFired() {
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (this.active && this.body.isActive()) {
            // Body positions are in metres; multiplying by 32 turns them into the sprite's pixel
            // coordinates.
            b(this.body.getPosition().x * 32.0f, this.body.getPosition().y * 32.0f);
            if (!this.aF) {
                a(80L);
            }
        }
        updateFlight();
    }

    public abstract void updateFlight();

    public final void deactivate() {
        this.active = false;
        this.body.setActive(false);
        b(false);
    }
}
