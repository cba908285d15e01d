/*
 * Diamond item from a hidden block. The first time the live player passes a() against it, it
 * collects itself, plays the item sound if one is loaded and adds 350 points.
 */
package com.dalnera.level;

import com.dalnera.entity.item.DiamondItem;

// ─── Алмаз, который подбирает игрок ───
final class DiamondPickupBody extends DiamondItem {

    final HiddenBlock block;
    boolean collected;

    DiamondPickupBody(final HiddenBlock block, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.collected = false;
        this.block = block;
    }

    @Override
    public final void checkPickup() {
        if (!this.collected && block.levelScene.player.a(this) && !block.levelScene.player.dead) {
            this.collect();
            // Set right after collect, so later checkPickup calls do nothing.
            this.collected = true;
            if (block.levelScene.resources.itemSound != null) {
                block.levelScene.resources.itemSound.e();
            }
            block.levelScene.addScore(350);
        }
    }
}
