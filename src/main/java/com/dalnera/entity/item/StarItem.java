package com.dalnera.entity.item;

/**
 * The star: rises out of its block; collecting it starts the player's invincibility (the subclass).
 */
public abstract class StarItem extends org.andengine.c.e.a_2 {

    public StarItem(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        a(120L);
        a(new org.andengine.c.a.l(0.5f, y, y + 32.0f));
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        checkPickup();
    }

    public abstract void checkPickup();

    public final void collect() {
        b(false);
        c(true);
    }
}
