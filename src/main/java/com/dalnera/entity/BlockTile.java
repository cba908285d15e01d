package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A 2x2-cell block of the level grid (LevelScene.blockGrid). body is the ground body it stands on: its own,
 * or the body merged over a run of blocks in one row (BlockBodyFactory).
 */
public class BlockTile extends org.andengine.c.e.a_2 {
    public int row;
    public int col;
    public Body body;
    private boolean enabled = true;

    public BlockTile(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
    }

    public final void setupSprite() {
        this.aF = false;
        this.aM = 0;
        b(2);
    }

    // Hides the block and takes it out of play
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        b(enabled);
    }

    public final boolean isBreakable() {
        return this.enabled;
    }
}
