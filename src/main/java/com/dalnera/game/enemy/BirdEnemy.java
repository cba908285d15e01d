/*
 * Implements a bird enemy that flies at a constant speed of 3 along the negative first axis. When
 * it is activated, it sets its velocity and starts a four-frame animation. On a hit it counts
 * down, then either launches by phase or vanishes.
 */
package com.dalnera.game.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.enemy.Enemy;

public abstract class BirdEnemy extends Enemy
{
    private float flySpeed;
    
    public BirdEnemy(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.flySpeed = 3.0f;
        // Copies flySpeed into the shared speed field, so code that reads speed sees the same 3.
        this.speed = this.flySpeed;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        // The body size is 35% of B(), the same as the bee's.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this.z(), this.A(), this.B() * 3.5f / 10.0f, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
    }
    
    @Override
    public final void onActivate() {
        // flies straight on; frames 4-7 are the drop, the last ones the fall
        this.body.setLinearVelocity(new Vector2(-this.flySpeed, 0.0f));
        // All four frames last 100 ms each, and the null argument passes no animation listener.
        this.a(new long[] { 100L, 100L, 100L, 100L }, null);
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        // countDown runs in both branches; only a nonzero phase is passed to launch.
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
