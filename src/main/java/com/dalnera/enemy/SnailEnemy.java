/*
 * A slow walker. It starts with speed 1.5, gets a five-point polygon body with a peaked top, and
 * moves left once activated. On a hit it calls countDown in both branches, then either launches
 * with its current phase or vanishes when phase is 0.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SnailEnemy extends Enemy
{
    private float walkSpeed;
    
    public SnailEnemy(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.walkSpeed = 1.5f;
        this.speed = this.walkSpeed;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        // Worked example: if B() returns 64, halfWidth is 64 × 0.48 / 32 = 0.96, so the side
        // vertices sit at x = ±0.96 × 4/5 = ±0.768 and the peak at y = halfHeight × 4/5.
        final float halfWidth = this.B() * 0.48f / 32.0f;
        final float halfHeight = this.D() * 0.48f / 32.0f;
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[] { new Vector2(halfWidth * 4.0f / 5.0f, -halfHeight), new Vector2(halfWidth * 4.0f / 5.0f, 0.0f), new Vector2(0.0f, halfHeight * 4.0f / 5.0f), new Vector2(-halfWidth * 4.0f / 5.0f, 0.0f), new Vector2(-halfWidth * 4.0f / 5.0f, -halfHeight) }, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
    }
    
    @Override
    public final void onActivate() {
        // The negative x velocity sends it left at walkSpeed (-1.5) no matter which side the
        // player is on.
        this.body.setLinearVelocity(new Vector2(-this.walkSpeed, 0.0f));
        this.a(new long[] { 150L, 150L, 150L, 150L, 0L }, null);
    }
    
    @Override
    public final void onHit() {
        super.onHit();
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
