/*
 * Makes an enemy that hops toward the player on a timer and settles between hops. A repeating
 * timer set in onActivate picks a side from the player's z() and launches the dynamic body up and
 * sideways. The per-frame update then nearly stops the body on any frame where its vertical
 * velocity is exactly zero. The level passed to the constructor is how the timer reaches the
 * player.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level.LevelScene;

public abstract class ChaserEnemy extends Enemy
{
    /**
     * Read on every timer tick to reach the player, so a null level makes the callback throw.
     */
    LevelScene level;
    
    public ChaserEnemy(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera, final LevelScene level) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.direction = -1;
        this.g(0.9f);
        this.speed = 10.0f;
        this.level = level;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        // Half extents of the sprite in physics units (32 px per unit)
        final float halfWidth = this.B() * 0.5f / 32.0f;
        final float halfHeight = this.D() * 0.5f / 32.0f;
        // Five-point hull with a peaked top, slightly wider on the positive x side: with both half
        // extents 1 it spans x from -0.6 to 0.7 and y from -0.74 to 0.28.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[] { new Vector2(halfWidth * 3.5f / 5.0f, -halfHeight * 3.7f / 5.0f), new Vector2(halfWidth * 3.5f / 5.0f, halfHeight * 3.5f / 5.0f * 1.5f / 5.0f), new Vector2(0.0f, 2.0f * (halfHeight * 3.5f / 5.0f) / 5.0f), new Vector2(-halfWidth * 3.0f / 5.0f, halfHeight * 3.5f / 5.0f * 1.5f / 5.0f), new Vector2(-halfWidth * 3.0f / 5.0f, -halfHeight * 3.7f / 5.0f) }, BodyDef.BodyType.DynamicBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
    }
    
    @Override
    public final void onActivate() {
        this.a(new org.andengine.b.b.b.b(0.5f, true, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(final org.andengine.b.b.b.b timerHandler) {
                timerHandler.a = 2.0f;
                if (!ChaserEnemy.this.dead) {
                    ChaserEnemy.this.noJump = true;
                    ChaserEnemy.this.b(new long[] { 0L, 0L, 200L, 200L }, null);
                    // Equal z() values fall to the else branch, so a chaser level with the player
                    // hops toward negative x.
                    if (ChaserEnemy.this.z() < ChaserEnemy.this.level.player.z()) {
                        ChaserEnemy.this.direction = 1;
                    }
                    else {
                        ChaserEnemy.this.direction = -1;
                    }
                    ChaserEnemy.this.speed = 10.0f;
                    // Uses the literal 10 rather than speed: with direction -1 the velocity is
                    // (-10, 10).
                    ChaserEnemy.this.body.setLinearVelocity(new Vector2(ChaserEnemy.this.direction * 10, 10.0f));
                }
            }
        }));
    }
    
    @Override
    protected final void a(final float secondsElapsed) {
        super.a(secondsElapsed);
        // Exact float equality means this fires only on frames where vertical velocity reads
        // exactly zero, and it repeats on each such frame.
        if (!this.dead && this.body.getLinearVelocity().y == 0.0f && !this.aF) {
            this.noJump = false;
            this.speed = 0.001f;
            // The near-zero speed keeps a sign chosen by X() while leaving the body practically
            // still.
            if (this.X()) {
                this.body.setLinearVelocity(0.001f, 0.0f);
            }
            else {
                this.body.setLinearVelocity(-0.001f, 0.0f);
            }
            this.a(new long[] { 150L, 150L }, null);
        }
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        // countDown runs here and again in whichever branch follows, so one hit calls it twice.
        this.countDown();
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
