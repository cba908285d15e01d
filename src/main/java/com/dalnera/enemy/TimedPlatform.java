/*
 * Makes a platform that shots ignore and that, once active, acts as ground and calls
 * throwProjectile from two timers, leaving what is thrown to subclasses. Hits count down, and it
 * vanishes when hitsLeft reaches zero or below. It plays a hit sound only while phase is nonzero.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.Player;
import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;

import java.util.Random;

public abstract class TimedPlatform extends Enemy
{
    Random random;
    int facing;
    boolean triggered;
    private LevelScene level;
    private Player player;
    
    public TimedPlatform(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera, final Player player, final LevelScene level) {
        super(x, y, textureRegion, vertexBufferObjectManager, 2, physicsWorld, bodyType, fixtureDef, camera);
        this.random = new Random();
        this.facing = 1;
        this.triggered = false;
        this.level = level;
        this.player = player;
        this.canBeShot = false;
        this.triggerRange = 800.0f;
        // c() gets A() minus 4: with A() at 200 it receives 196.
        this.c(this.A() - 4.0f);
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        final float halfWidth = this.B() * 0.5f / 32.0f;
        final float halfHeight = this.D() * 0.5f / 32.0f;
        // Four-point box: with both half extents 1 it spans x from -1 to 1 and y from -0.9504 to
        // 0.8. The lower factor is 4.4/5 times 5.4/5.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[] { new Vector2(halfWidth, -halfHeight * 4.4f / 5.0f * 5.4f / 5.0f), new Vector2(halfWidth, 4.0f * halfHeight / 5.0f), new Vector2(-halfWidth, 4.0f * halfHeight / 5.0f), new Vector2(-halfWidth, -halfHeight * 4.4f / 5.0f * 5.4f / 5.0f) }, BodyDef.BodyType.StaticBody, fixtureDef);
    }
    
    @Override
    public final void onActivate() {
        // The body is tagged with the string ground before it is made active.
        this.body.setUserData("ground");
        this.body.setActive(true);
        // One throw after 1 s, then one every 4 s
        this.a(new org.andengine.b.b.b.b(1.0f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(final org.andengine.b.b.b.b timerHandler) {
                TimedPlatform.this.throwProjectile();
            }
        }));
        this.a(new org.andengine.b.b.b.b(4.0f, true, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(final org.andengine.b.b.b.b timerHandler) {
                TimedPlatform.this.throwProjectile();
            }
        }));
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        if (this.phase != 0 && GameContext.getInstance().timedPlatformHitSound != null) {
            GameContext.getInstance().timedPlatformHitSound.e();
        }
        this.countDown();
        // The check uses <= 0, so a count driven below zero still removes the platform.
        if (this.hitsLeft <= 0) {
            this.vanish();
        }
    }
    
    /**
     * Called from both timers. Subclasses decide what is thrown and where.
     */
    public abstract void throwProjectile();
}
