/*
 * Mushroom item from a hidden block. The first time the live player passes a() against it, it sets
 * power level 1, calls LevelScene.onPlayerRespawn and adds 100 points.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.item.MushroomItem;

// ─── Гриб, который подбирает игрок ───
final class MushroomPickupBody extends MushroomItem {

    final HiddenBlock block;
    boolean collected;

    MushroomPickupBody(final HiddenBlock block, final float x, final float y, final org.andengine.opengl.c.c.b tiledTextureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        super(x, y, tiledTextureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
        this.collected = false;
        this.block = block;
    }

    @Override
    public final void checkPickup() {
        if (!this.collected && this.block.levelScene.player.a(this) && !this.block.levelScene.player.dead) {
            this.collect();
            this.collected = true;
            // Sets 1 whatever the current level is, unlike BalloonPickupBody, which moves any
            // positive level to 2.
            this.block.levelScene.player.setPowerLevel(1);
            LevelScene.onPlayerRespawn();
            this.block.levelScene.addScore(100);
        }
    }
}
