/*
 * Makes an immovable enemy-type platform that shots ignore: its body is static, it runs one
 * modifier on activation, and a hit gets only the base handling.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class FixedPlatform extends Enemy
{
    public FixedPlatform(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.canBeShot = false;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        // The size argument is four tenths of B(): a B() of 80 gives 32.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this.z(), this.A(), this.B() * 4.0f / 10.0f, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body, false, false));
    }
    
    @Override
    public final void onActivate() {
        this.a(new org.andengine.c.a.i(new org.andengine.c.a.n(0.15f, -20.0f)));
    }
    
    @Override
    public final void onHit() {
        super.onHit();
    }
}
