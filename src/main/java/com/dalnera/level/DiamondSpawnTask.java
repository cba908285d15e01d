/*
 * A diamond whose checkPickup acts on the first call where player.a(this) holds and the player is
 * alive. It calls collect(), then e() on itemSound when present, then addScore(350), matching the
 * diamond branch in DestroyableBlock.
 */
package com.dalnera.level;

import com.dalnera.entity.item.DiamondItem;

/**
 * Handles diamond collection.
 */
final class DiamondSpawnTask extends DiamondItem {
  final ItemCollisionBody itemCollisionBody;
  boolean triggered = false;

  DiamondSpawnTask(ItemCollisionBody itemCollisionBody, float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e manager) {
    super(x, y, textureRegion, manager);
    this.itemCollisionBody = itemCollisionBody;
  }

  @Override
  public final void checkPickup() {
    boolean playerCollision = this.itemCollisionBody.scene.player.a(this) && !this.itemCollisionBody.scene.player.dead;
    // triggered is checked first, so after a pickup every later call returns at once.
    if (this.triggered || !playerCollision) return;
    collect();
    this.triggered = true;
    if (this.itemCollisionBody.scene.resources.itemSound != null) {
      this.itemCollisionBody.scene.resources.itemSound.e();
    }
    this.itemCollisionBody.scene.addScore(350);
  }
}
