package com.dalnera.level;

import com.dalnera.entity.item.BalloonSprite;

// ─── Шарик, который подбирает игрок, оказавшись над ним ───
final class BalloonPickupBody extends BalloonSprite {

    final HiddenBlock block;
    boolean collected;

    BalloonPickupBody(final HiddenBlock block, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.collected = false;
        this.block = block;
    }

    @Override
    public final void checkPickup() {
        if (!this.collected && this.block.scene.player.a(this) && !this.block.scene.player.dead && this.block.scene.player.A() >= this.A() && this.block.scene.player.z() + 10.0f > this.z() - this.B() / 2.0f && this.block.scene.player.z() - 10.0f < this.z() + this.B() / 2.0f) {
            this.b();
            this.collected = true;
            if (this.block.scene.player.powerLevel == 0) {
                this.block.scene.player.powerUp(1);
            }
            else if (this.block.scene.player.powerLevel > 0) {
                this.block.scene.player.powerUp(2);
            }
            this.block.scene.player.h_();
            LevelScene.playPickupSound();
            this.block.scene.addScore(100);
        }
    }
}
