package com.dalnera.level;

import com.dalnera.entity.item.StarSprite;

// ─── Звезда, которую подбирает игрок ───
final class StarPickupBody extends StarSprite {

    final HiddenBlock block;
    boolean collected = false;

    StarPickupBody(final HiddenBlock block, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.block = block;
    }

    @Override
    public final void checkPickup() {
        if (!this.collected && block.scene.player.a(this) && !block.scene.player.dead) {
            this.b();
            this.collected = true;
            block.scene.addScore(250);
            block.scene.player.onStarCollected();
        }
    }
}
