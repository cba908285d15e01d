package com.dalnera.level;

import com.dalnera.entity.item.DiamondSprite;

// ─── Алмаз, который подбирает игрок ───
final class DiamondPickupBody extends DiamondSprite {

    final HiddenBlock block;
    boolean collected;

    DiamondPickupBody(final HiddenBlock block, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.collected = false;
        this.block = block;
    }

    @Override
    public final void checkPickup() {
        if (!this.collected && block.scene.player.a(this) && !block.scene.player.dead) {
            this.b();
            this.collected = true;
            if (block.scene.resources.gemSound != null) {
                block.scene.resources.gemSound.e();
            }
            block.scene.addScore(350);
        }
    }
}
