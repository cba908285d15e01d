package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.item.MushroomSprite;

// ─── Гриб, который подбирает игрок ───
final class MushroomPickupBody extends MushroomSprite {

    final HiddenBlock block;
    boolean collected;

    MushroomPickupBody(final HiddenBlock block, final float x, final float y, final org.andengine.opengl.c.c.b tiledTextureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        super(x, y, tiledTextureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
        this.collected = false;
        this.block = block;
    }

    @Override
    public final void checkPickup() {
        if (!this.collected && this.block.scene.player.a(this) && !this.block.scene.player.dead) {
            this.b();
            this.collected = true;
            this.block.scene.player.powerUp(1);
            LevelScene.playPickupSound();
            this.block.scene.addScore(100);
        }
    }
}
