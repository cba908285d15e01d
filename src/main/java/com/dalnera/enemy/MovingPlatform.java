/*
 * Makes a platform that bobs up and down on a kinematic body and, when hit, plays a sound and an
 * animation before removing itself. Removal waits for the c() callback of the listener handed to
 * b. The platform stays in place until that callback runs.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.scene2.GameContext;

public abstract class MovingPlatform extends Enemy
{
    float speed4;
    
    public MovingPlatform(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.speed4 = 3.5f;
        // The base flag is off, while onHit below plays its own sound from GameContext.
        this.playsHitSound = false;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        // As Box2D defines it, a kinematic body ignores forces and moves only by the velocities
        // set on it.
        this.body = org.andengine.d.a.a.d.b(physicsWorld, this, BodyDef.BodyType.KinematicBody, fixtureDef);
    }
    
    @Override
    public final void onActivate() {
        // Bob 20 px back and forth, one second each way
        this.a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.l(1.0f, this.A(), this.A() + 20.0f), new org.andengine.c.a.l(1.0f, this.A() + 20.0f, this.A()))));
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        this.countDown();
        // Five entries: a zero first, then four of 100.
        final long[] frameDurations = new long[5];
        frameDurations[0] = 0L;
        frameDurations[1] = 100L;
        frameDurations[2] = 100L;
        frameDurations[3] = 100L;
        frameDurations[4] = 100L;
        // The sound is optional, and a null one is skipped without error.
        if (GameContext.getInstance().movingPlatformHitSound != null) {
            GameContext.getInstance().movingPlatformHitSound.e();
        }
        this.b(frameDurations, new org.andengine.c.e.a_2.a_3() {
            @Override
            public void a() {
            }
            
            @Override
            public void b() {
            }
            
            @Override
            public void a(final int index) {
            }
            
            // The only callback that acts: it calls b(false) and then vanish. The other three are
            // empty.
            @Override
            public void c() {
                MovingPlatform.this.b(false);
                MovingPlatform.this.vanish();
            }
        });
    }
}
