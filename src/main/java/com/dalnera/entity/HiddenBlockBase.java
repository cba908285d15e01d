package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A bonus block: hit from below it gives its reward once and shows its last (used) frame.
 */
public abstract class HiddenBlockBase extends BlockTile {

    public HiddenBlockBase(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        // The static body is tagged "ground" for contact checks that read body user data.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
        this.body.setUserData("ground");
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        // update runs every frame after the base update.
        update();
    }

    public abstract void update();

    // Used: the last frame and a bump
    public final void markUsed() {
        this.aF = false;
        // The used look is the last frame, ac() − 1.
        this.aM = ac() - 1;
        float y = A();
        // The bump rises 10 px in 0.1 s and falls back in 0.1 s.
        a(new org.andengine.c.a.p(new org.andengine.c.a.l(0.1f, y, y + 10.0f), new org.andengine.c.a.l(0.1f, y + 10.0f, y)));
    }

    // No more checks once the block is used
    public final void deactivate() {
        c(true);
    }
}
