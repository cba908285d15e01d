/*
 * Power-up item spawned from a hidden block. The first time the live player meets its position
 * checks, it raises the player's power level, calls the power-up hooks and adds 100 points.
 */
package com.dalnera.level;

import com.dalnera.entity.item.PowerUpItem;

// ─── Шарик, который подбирает игрок, оказавшись над ним ───
final class BalloonPickupBody extends PowerUpItem {

    final HiddenBlock block;
    /**
     * Guards against a second collect on later checkPickup calls.
     */
    boolean collected;

    BalloonPickupBody(final HiddenBlock block, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.collected = false;
        this.block = block;
    }

    @Override
    public final void checkPickup() {
        // The player must pass a(), be alive, have A() at least this A(), and have z() strictly
        // within this z() plus or minus (B()/2 + 10); with B() 40 and z() 100, player z() from 70
        // to 130 exclusive is accepted.
        if (!this.collected && this.block.levelScene.player.a(this) && !this.block.levelScene.player.dead && this.block.levelScene.player.A() >= this.A() && this.block.levelScene.player.z() + 10.0f > this.z() - this.B() / 2.0f && this.block.levelScene.player.z() - 10.0f < this.z() + this.B() / 2.0f) {
            this.collect();
            this.collected = true;
            // Level 0 becomes 1 and any positive level becomes 2; a negative level is left
            // unchanged.
            if (this.block.levelScene.player.powerLevel == 0) {
                this.block.levelScene.player.setPowerLevel(1);
            }
            else if (this.block.levelScene.player.powerLevel > 0) {
                this.block.levelScene.player.setPowerLevel(2);
            }
            this.block.levelScene.player.onPowerUp();
            LevelScene.onPlayerRespawn();
            this.block.levelScene.addScore(100);
        }
    }
}
