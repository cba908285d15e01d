/*
 * Map block that gives out the item named by the first property of its map object. update requires
 * the scene's grounded flag, several player position checks and a non-negative vertical velocity,
 * then clears grounded and fires once. A coin is counted at once, while star, diamond, mushroom
 * and balloon each spawn a sprite or task for the player to reach later. The block is marked used
 * whether or not a property matched.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.HiddenBlockBase;
import com.dalnera.entity.item.CoinSprite;
import com.dalnera.entity.item.MushroomItem;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

// ─── Блок с предметом: срабатывает, когда игрок бьёт его снизу ───
final class ItemCollisionBody extends HiddenBlockBase {

    final LevelScene scene;
    /**
     * Latches the block after its first trigger.
     */
    private boolean triggered;
    final org.andengine.d.b.d mapObject;

    ItemCollisionBody(final LevelScene levelscene, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef, final org.andengine.d.b.d mapObject) {
        super(x, y, textureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
        this.triggered = false;
        this.scene = levelscene;
        this.mapObject = mapObject;
    }

    @Override
    public final void update() {
        // Requires a(camera) false, scene grounded, not yet triggered, player.a(this), player
        // vertical velocity at least 0, player A() below this A(), player z() within half this B()
        // of this z(), and player alive; with B() 32, a z() gap under 16 passes.
        if (!this.a(this.scene.camera) && this.scene.grounded && !this.triggered && this.scene.player.a(this) && this.scene.player.body.getLinearVelocity().y >= 0.0f && this.scene.player.A() < this.A() && Math.abs(this.scene.player.z() - this.z()) < this.B() / 2.0f && !this.scene.player.dead) {
            this.triggered = true;
            // Clearing the scene-wide grounded flag stops any other block of this kind from firing
            // until something sets the flag true again.
            this.scene.grounded = false;
            final org.andengine.d.b.i<org.andengine.d.b.g> properties = this.mapObject.e;
            // A block with no properties gives nothing, but it is still marked used below.
            if (properties.size() != 0) {
                // Only the a value of the first property is compared, against coin, star, diamond,
                // mush and baloon spelled as here; an unmatched value plays only the coin sound.
                if (properties.get(0).a.equals("coin")) {
                    ++this.scene.coins;
                    this.scene.animateCoins();
                    if (this.scene.resources.coinSound != null) {
                        this.scene.resources.coinSound.e();
                    }
                    // A 0.1 timer runs CoinEffectCallback, and a CoinSprite is placed at z(), A()
                    // plus half D() plus 20 plus half the coin region's c().
                    this.a(new org.andengine.b.b.b.b(0.1f, new CoinEffectCallback(this)));
                    this.scene.c(new CoinSprite(this.z(), this.A() + this.D() / 2.0f + 20.0f + this.scene.resources.coinRegion.c() / 2.0f, this.scene.resources.coinRegion, this.scene.vertexBufferManager));
                    this.scene.addScore(50);
                }
                else {
                    if (this.scene.resources.coinSound != null) {
                        this.scene.resources.coinSound.e();
                    }
                    if (properties.get(0).a.equals("star")) {
                        if (this.scene.resources.itemSound != null) {
                            this.scene.resources.itemSound.e();
                        }
                        org.andengine.d.a.a.d.a(0.0f, 1.0f, 0.0f, false, (short)4, (short)129);
                        this.scene.sceneryLayer.c(new StarSpawnTask(this, this.z() + 1.0f, this.A() + 11.0f, this.scene.resources.bstarRegion, this.scene.vertexBufferManager));
                    }
                    else if (properties.get(0).a.equals("diamond")) {
                        if (this.scene.resources.itemSound != null) {
                            this.scene.resources.itemSound.e();
                        }
                        org.andengine.d.a.a.d.a(0.0f, 0.6f, 0.0f, false, (short)4, (short)129);
                        this.scene.c(new DiamondSpawnTask(this, this.z() + 1.0f, this.A() + this.D() / 2.0f + 20.0f, this.scene.resources.diamondRegion, this.scene.vertexBufferManager));
                    }
                    else if (properties.get(0).a.equals("mush")) {
                        if (this.scene.resources.mushroomSound != null) {
                            this.scene.resources.mushroomSound.e();
                        }
                        // At power level 0 a mushroom item is spawned and lives are refreshed; at
                        // any other level a MushroomFallTask using the power-up region goes on the
                        // scenery layer.
                        if (this.scene.player.powerLevel == 0) {
                            final MushroomItem mushroomSprite = new MushroomSpawnTask(this, this.z(), this.A() + 10.0f, this.scene.resources.mushroomRegion, this.scene.vertexBufferManager, this.scene.physicsWorld, org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short)4, (short)129));
                            mushroomSprite.b(0);
                            this.scene.c(mushroomSprite);
                            this.scene.refreshLives();
                        }
                        else {
                            this.scene.sceneryLayer.c(new MushroomFallTask(this, this.z(), this.A() + 11.0f, this.scene.resources.powerUpRegion, this.scene.vertexBufferManager));
                        }
                    }
                    else if (properties.get(0).a.equals("baloon")) {
                        // The balloon starts at z() and 800, and J() is called on it before its
                        // modifiers are added.
                        final org.andengine.c.e.e balloon = new org.andengine.c.e.e(this.z(), 800.0f, this.scene.resources.balloonRegion, this.scene.vertexBufferManager);
                        balloon.J();
                        if (this.scene.resources.balloonSound != null) {
                            this.scene.resources.balloonSound.e();
                        }
                        final float startY = balloon.A();
                        // Modifier l is built with 2.0, the balloon's start A() and this block's
                        // A() plus 160, with BalloonSpawnTask as its listener.
                        balloon.a(new l(2.0f, startY, this.A() + 160.0f, new BalloonSpawnTask(this, balloon)));
                        // A sequence of two o modifiers, 0.95 to 1.05 and then 1.05 to 0.95, is
                        // wrapped in modifier i.
                        balloon.a(new org.andengine.c.a.i(new p(new org.andengine.c.a.h[] { new o(1.0f, 0.95f, 1.05f), new o(1.0f, 1.05f, 0.95f) })));
                        this.scene.c(balloon);
                    }
                }
            }
            // Runs on every trigger, including empty or unmatched properties.
            this.markUsed();
        }
    }
}
