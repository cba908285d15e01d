package com.dalnera.level;

import com.dalnera.entity.item.DiamondItem;

/**
 * Handles diamond collection.
 */
final class DiamondSpawnTask extends DiamondItem {
  final ItemCollisionBody itemCollisionBody;
  boolean triggered = false;

  DiamondSpawnTask(ItemCollisionBody itemCollisionBody, float x, float y, org.andengine.opengl.c.c.c resources, org.andengine.opengl.d.e manager) {
    this.itemCollisionBody = itemCollisionBody;
    super(x, y, resources, manager);
  }

  @Override
  public final void checkPickup() {
    boolean playerCollision = this.itemCollisionBody.levelScene.player.a(this) && !this.itemCollisionBody.levelScene.player.dead;
    if (this.triggered || !playerCollision) return;
    collect();
    this.triggered = true;
    if (this.itemCollisionBody.levelScene.resources.itemSound != null) {
      this.itemCollisionBody.levelScene.resources.itemSound.e();
    }
    this.itemCollisionBody.levelScene.addScore(350);
  }
}
