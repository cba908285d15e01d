/*
 * A PowerUpItem whose checkPickup applies the power-up on the first call where the player test
 * passes. It calls collect(), raises powerLevel from 0 to 1 or from any positive value to 2, then
 * calls onPowerUp, the static LevelScene.onPlayerRespawn and addScore(100). A negative powerLevel
 * is left unchanged while the other calls still run.
 */
package com.dalnera.level;

import com.dalnera.entity.item.PowerUpItem;

/**
 * Handles power-up collection; raises the player's power level when the player touches it from above.
 */
final class MushroomFallTask extends PowerUpItem {
  final ItemCollisionBody itemCollisionBody;
  boolean triggered = false;

  MushroomFallTask(ItemCollisionBody itemCollisionBody, float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e manager) {
    super(x, y, textureRegion, manager);
    this.itemCollisionBody = itemCollisionBody;
  }

  @Override
  public final void checkPickup() {
    // Beyond player.a(this) and a live player, requires player.A() >= A() and a player z() within
    // B()/2 + 10 of z() on either side; z() 100 with B() 32 allows 74 to 126, exclusive.
    boolean playerCollision = this.itemCollisionBody.scene.player.a(this) && !this.itemCollisionBody.scene.player.dead && 
            this.itemCollisionBody.scene.player.A() >= A() && 
            this.itemCollisionBody.scene.player.z() + 10f > z() - B() / 2 && 
            this.itemCollisionBody.scene.player.z() - 10f < z() + B() / 2;
    if (this.triggered || !playerCollision) return;
    collect();
    this.triggered = true;
    if (this.itemCollisionBody.scene.player.powerLevel == 0) this.itemCollisionBody.scene.player.setPowerLevel(1);
    else if (this.itemCollisionBody.scene.player.powerLevel > 0) this.itemCollisionBody.scene.player.setPowerLevel(2);
    this.itemCollisionBody.scene.player.onPowerUp();
    LevelScene.onPlayerRespawn();
    this.itemCollisionBody.scene.addScore(100);
  }
}
