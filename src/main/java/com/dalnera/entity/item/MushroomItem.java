/*
 * Mushroom power-up. A 0.5 s modifier lifts the sprite 32 px. Its finish callback then moves the
 * body, which stays inactive until then, onto the sprite, switches it on and starts it at speed.
 * After release, each frame holds the horizontal speed, reverses it when blocked, moves the sprite
 * to the body and collects the item once it falls out of the level. checkPickup runs every frame,
 * both before and after release.
 */
package com.dalnera.entity.item;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The mushroom: rises out of its block, then slides along the ground and turns at walls.
 */
public abstract class MushroomItem extends org.andengine.c.e.e {
    private final Body body;
    private float speed = 3.0f;
    private boolean released = false;

    public MushroomItem(float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.DynamicBody, fixtureDef);
        this.body.setUserData("mushroom");
        this.body.setFixedRotation(true);
        this.body.setActive(false);
        a(new org.andengine.c.a.l(0.5f, y, y + 32.0f, new org.andengine.c.a.h.a_2() {
            @Override
            public final void a(Object pItem) {
            }

            @Override
            public final void a(org.andengine.g.g.g pModifier, Object pItem) {
                // Pixels divided by 32 give the body's position in metres.
                MushroomItem.this.body.setTransform(z() / 32.0f, A() / 32.0f, 0.0f);
                MushroomItem.this.body.setActive(true);
                MushroomItem.this.body.setLinearVelocity(MushroomItem.this.speed, 0.0f);
                MushroomItem.this.released = true;
            }
        }));
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (this.released && this.body.isActive()) {
            // It turns only when it is blocked while not moving vertically. For example, with
            // speed 3, if a wall slows it to 0.2: 0.2 < 1.5, so speed becomes -3. While it is
            // falling, y is not 0, so it does not turn.
            if (Math.abs(this.body.getLinearVelocity().x) < 0.5f * Math.abs(this.speed) && this.body.getLinearVelocity().y == 0.0f) {
                this.speed = -this.speed;
            }
            // Re-applying the speed every frame keeps the horizontal motion constant. It keeps the
            // body's own vertical velocity, so gravity still acts.
            this.body.setLinearVelocity(this.speed, this.body.getLinearVelocity().y);
            b(this.body.getPosition().x * 32.0f, this.body.getPosition().y * 32.0f);
            if (A() < -D()) {
                collect();
            }
        }
        checkPickup();
    }

    public abstract void checkPickup();

    public final void collect() {
        b(false);
        this.body.setActive(false);
        c(true);
    }
}
