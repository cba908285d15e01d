/*
 * Implements a bird enemy that moves back and forth along the second axis within 96 of its spawn
 * value. onActivate starts the upward motion. The per-frame update a(float) then reverses the
 * velocity whenever A() leaves the band around startY. On a hit it counts down, then either
 * launches by phase or vanishes.
 */
package com.dalnera.game.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.enemy.Enemy;

public abstract class VBirdEnemy extends Enemy
{
    private float flySpeed;
    /**
     * Holds the constructor's y, which is the centre of the oscillation band; it is never updated
     * afterwards.
     */
    private float startY;
    
    public VBirdEnemy(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.flySpeed = 3.0f;
        this.startY = y;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this.z(), this.A(), this.B() * 3.5f / 10.0f, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
    }
    
    @Override
    public final void onActivate() {
        // Starts with a velocity of +flySpeed; the update method only flips its sign and never
        // starts the motion itself.
        this.body.setLinearVelocity(new Vector2(0.0f, this.flySpeed));
        this.a(new long[] { 100L, 100L, 100L, 100L, 0L }, null);
    }
    
    @Override
    protected final void a(final float secondsElapsed) {
        // The superclass update runs first, so the bound checks below see the values from this
        // frame.
        super.a(secondsElapsed);
        // Up and down 96 px around where it was placed
        if (this.activated && !this.dead) {
            // With startY = 200, a value above 296 sets the velocity to -3 and a value below 104
            // sets it to +3. Between the bounds the velocity is left alone, so the bird keeps its
            // direction until it crosses a bound.
            if (this.A() > this.startY + 96.0f) {
                this.body.setLinearVelocity(0.0f, -this.flySpeed);
            }
            else if (this.A() < this.startY - 96.0f) {
                this.body.setLinearVelocity(0.0f, this.flySpeed);
            }
        }
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        // A nonzero phase launches the bird; a phase of 0 makes it vanish, and countDown runs
        // first in either case.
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
