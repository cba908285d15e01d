package com.dalnera.level;

import com.dalnera.entity.item.PowerUpItem;

/**
 * Handles power-up collection; raises the player's power level when the player touches it from above.
 */
final class MushroomFallTask extends PowerUpItem {
  final ItemCollisionBody itemCollisionBody;
  boolean triggered = false;

  MushroomFallTask(ItemCollisionBody itemCollisionBody, float x, float y, org.andengine.opengl.c.c.c resources, org.andengine.opengl.d.e manager) {
    this.itemCollisionBody = itemCollisionBody;
    super(x, y, resources, manager);
  }

  @Override
  public final void checkPickup() {
    boolean playerCollision = this.itemCollisionBody.levelScene.player.a(this) && !this.itemCollisionBody.levelScene.player.dead && 
            this.itemCollisionBody.levelScene.player.A() >= A() && 
            this.itemCollisionBody.levelScene.player.z() + 10f > z() - B() / 2 && 
            this.itemCollisionBody.levelScene.player.z() - 10f < z() + B() / 2;
    if (this.triggered || !playerCollision) return;
    collect();
    this.triggered = true;
    if (this.itemCollisionBody.levelScene.player.powerLevel == 0) this.itemCollisionBody.levelScene.player.setPowerLevel(1);
    else if (this.itemCollisionBody.levelScene.player.powerLevel > 0) this.itemCollisionBody.levelScene.player.setPowerLevel(2);
    this.itemCollisionBody.levelScene.player.onPowerUp();
    LevelScene.onPlayerRespawn();
    this.itemCollisionBody.levelScene.addScore(100);
  }
}
