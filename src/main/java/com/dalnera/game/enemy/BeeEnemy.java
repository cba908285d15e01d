/*
 * Implements a bee enemy that homes in on the player. When it is activated, it starts a
 * seven-entry frame animation and registers an update handler. Every update, that handler points
 * the body at level.player with a speed of flySpeed. The level field must be set before
 * activation, because the handler reads level.player on each update. On a hit it counts down, then
 * either launches by phase or vanishes.
 */
package com.dalnera.game.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.enemy.Enemy;
import com.dalnera.level.LevelScene;

public abstract class BeeEnemy extends Enemy
{
    private float flySpeed;
    /**
     * Holds the scene passed to the constructor; only the homing handler reads it, and only to
     * find the player.
     */
    LevelScene level;
    
    public BeeEnemy(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera, final LevelScene level) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.flySpeed = 2.5f;
        this.level = level;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        // The size argument is 35% of B(); for a B() of 40 it is 14.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this.z(), this.A(), this.B() * 3.5f / 10.0f, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
    }
    
    @Override
    public final void onActivate() {
        this.a(new long[] { 80L, 80L, 80L, 80L, 80L, 80L, 0L }, null);
        // Flies straight at the player
        this.a(new org.andengine.b.b.c() {
            @Override
            public void g_() {
            }
            
            @Override
            public void a_(final float secondsElapsed) {
                // A dead bee is no longer steered, but the handler stays registered.
                if (!BeeEnemy.this.dead) {
                    final float dx = BeeEnemy.this.level.player.z() - BeeEnemy.this.z();
                    final float dy = BeeEnemy.this.level.player.A() - BeeEnemy.this.A();
                    final float distance = (float)Math.sqrt(dx * dx + dy * dy);
                    // The distance is the divisor on the next line, so a bee within 1 unit keeps
                    // its last velocity instead of dividing by a near-zero value. For dx = 3 and
                    // dy = 4 the distance is 5, giving a velocity of (1.5, 2.0), whose length is
                    // flySpeed 2.5.
                    if (distance > 1.0f) {
                        BeeEnemy.this.body.setLinearVelocity(dx / distance * BeeEnemy.this.flySpeed, dy / distance * BeeEnemy.this.flySpeed);
                    }
                }
            }
        });
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        // A nonzero phase is passed to launch as its argument; a phase of 0 makes the bee vanish
        // instead.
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
