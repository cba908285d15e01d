package com.dalnera.entity.item;

/**
 * The star: rises out of its block; collecting it starts the player's invincibility (the subclass).
 */
public abstract class StarItem extends PowerUpItem {

    public StarItem(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
    }
}
