/*
 * Makes an enemy that rolls toward negative x at a fixed 4 units once activated. Its body joins a
 * peaked five-point hull with a round fixture set below its centre. A hit either relaunches it
 * with its current phase or, at phase zero, removes it.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class RollingBall extends Enemy
{
    private float walkSpeed;
    
    public RollingBall(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.walkSpeed = 4.0f;
        this.speed = this.walkSpeed;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        final float halfWidth = this.B() * 0.35f / 32.0f;
        final float halfHeight = this.D() * 0.35f / 32.0f;
        // Symmetric hull: with both half extents 1 it spans x from -1 to 1 and y from -1.3 up to a
        // 0.7 peak, with shoulders at 0.35.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[] { new Vector2(halfWidth, -6.5f * halfHeight / 5.0f), new Vector2(halfWidth, 3.5f * halfHeight / 5.0f * 2.5f / 5.0f), new Vector2(0.0f, 3.5f * halfHeight / 5.0f), new Vector2(-halfWidth, 3.5f * halfHeight / 5.0f * 2.5f / 5.0f), new Vector2(-halfWidth, -6.5f * halfHeight / 5.0f) }, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
        // Extra round fixture below the centre of the hull
        final CircleShape shape = new CircleShape();
        shape.setRadius(0.5f);
        shape.setPosition(new Vector2(0.0f, -0.3f));
        // The caller's fixtureDef is changed in place, so after this call it holds the circle
        // shape and is not a sensor.
        fixtureDef.shape = shape;
        fixtureDef.isSensor = false;
        this.body.createFixture(fixtureDef);
        // Box2D copies the shape into the new fixture, so the native shape can be freed at once.
        shape.dispose();
    }
    
    @Override
    public final void onActivate() {
        // Uses walkSpeed directly, giving a velocity of (-4, 0).
        this.body.setLinearVelocity(new Vector2(-this.walkSpeed, 0.0f));
        this.a(150L);
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        // Nonzero phase relaunches with that phase, and phase zero vanishes. countDown runs in
        // both cases.
        if (this.phase != 0) {
            this.countDown();
            this.launch(this.phase);
        }
        else {
            this.countDown();
            this.vanish();
        }
    }
}
