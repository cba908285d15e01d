/*
 * Star item from a hidden block. Guarded by collected, the first time the live player passes a()
 * against it, it adds 250 points and starts the player's invincibility.
 */
package com.dalnera.level;

import com.dalnera.entity.item.StarItem;

// ─── Звезда, которую подбирает игрок ───
final class StarPickupBody extends StarItem {

    final HiddenBlock block;
    /**
     * Initialised at its declaration, so it is already false when the constructor body runs.
     */
    boolean collected = false;

    StarPickupBody(final HiddenBlock block, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.block = block;
    }

    @Override
    public final void checkPickup() {
        if (!this.collected && block.levelScene.player.a(this) && !block.levelScene.player.dead) {
            this.collect();
            this.collected = true;
            block.levelScene.addScore(250);
            block.levelScene.player.startInvincibility();
        }
    }
}
