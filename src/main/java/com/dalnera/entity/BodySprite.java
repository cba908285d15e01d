/*
 * Base for sprites that carry a physics body; restY and moving hold state that the trampoline
 * listeners read and reset.
 */
package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.Body;

public abstract class BodySprite extends org.andengine.c.e.a_2 {
    public Body body;
    public float restY = -99.0f;
    public boolean moving = false;

    public BodySprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        c(A() + (D() / 2.0f));
    }

    @Override
    protected final void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        // update() runs after the superclass step on every call, so subclass logic follows the
        // engine's own work for that frame.
        update();
    }

    public abstract void update();
}
