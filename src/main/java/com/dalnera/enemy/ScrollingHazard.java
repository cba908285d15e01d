/*
 * Makes a hazard that slides toward negative x at 3.5 units and removes itself once its z() drops
 * below GameContext's cameraLimitX. It can also be hit: a nonzero phase relaunches it, and phase
 * zero removes it.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.scene2.GameContext;

public abstract class ScrollingHazard extends Enemy
{
    float moveSpeed;
    
    public ScrollingHazard(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.moveSpeed = 3.5f;
        this.d(true);
        this.speed = this.moveSpeed;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        this.body = org.andengine.d.a.a.d.b(physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
    }
    
    @Override
    public final void onActivate() {
        // Velocity comes from moveSpeed, so (-3.5, 0) with the constructor's value.
        this.body.setLinearVelocity(new Vector2(-this.moveSpeed, 0.0f));
        this.a(new long[] { 100L, 100L, 100L, 100L, 0L }, null);
    }
    
    @Override
    protected final void a(final float secondsElapsed) {
        super.a(secondsElapsed);
        // Checked on every update. As soon as z() is below cameraLimitX, b(false) runs and the
        // hazard vanishes.
        if (this.z() < GameContext.getInstance().cameraLimitX) {
            this.b(false);
            this.vanish();
        }
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        // With phase 2 it relaunches with 2, and with phase 0 it vanishes. countDown runs either
        // way.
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
