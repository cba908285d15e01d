package com.dalnera.entity.item;

/**
 * The fire flower, and the base of the star and the diamond: rises out of its block and waits to be collected.
 */
public abstract class PowerUpItem extends org.andengine.c.e.a_2 {

    public PowerUpItem(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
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
