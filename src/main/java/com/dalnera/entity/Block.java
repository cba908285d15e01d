package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A block the player can bump from below (and break when big). hitsLeft is its colour row in the 3x3 tiles.
 */
public abstract class Block extends BlockTile {
    public int hitsLeft;
    private final Body blockBody;

    public Block(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.blockBody = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
        this.blockBody.setUserData("ground");
        this.body = this.blockBody;
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        update();
    }

    public abstract void update();

    // Jumps up a little and back; a destroyed block disappears with its body
    public final void bump(boolean destroyed) {
        if (destroyed) {
            b(false);
            this.blockBody.setActive(false);
            return;
        }
        float y = A();
        a(new org.andengine.c.a.p(new org.andengine.c.a.l(0.1f, y, y + 10.0f), new org.andengine.c.a.l(0.1f, y + 10.0f, y)));
    }
}
