package com.dalnera.level;

import com.dalnera.entity.item.StarItem;

/**
 * Handles star collection.
 */
final class StarSpawnTask extends StarItem {
  final ItemCollisionBody itemCollisionBody;
  boolean triggered = false;

  StarSpawnTask(ItemCollisionBody itemCollisionBody, float x, float y, org.andengine.opengl.c.c.c resources, org.andengine.opengl.d.e manager) {
    this.itemCollisionBody = itemCollisionBody;
    super(x, y, resources, manager);
  }

  @Override
  public final void checkPickup() {
    boolean playerCollision = this.itemCollisionBody.levelScene.player.a(this) && !this.itemCollisionBody.levelScene.player.dead;
    if (this.triggered || !playerCollision) return;
    collect();
    this.triggered = true;
    this.itemCollisionBody.levelScene.addScore(250);
    this.itemCollisionBody.levelScene.player.startInvincibility();
  }
}
