package com.dalnera.entity.item;

/**
 * The diamond: rises out of its block and waits to be collected.
 */
public abstract class DiamondItem extends PowerUpItem {

    public DiamondItem(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
    }
}
