/*
 * A StarItem whose checkPickup acts only on the first call where player.a(this) holds and the
 * player is alive. It calls collect(), passes 250 to addScore and calls the player's
 * startInvincibility, and the triggered flag makes later calls return immediately.
 */
package com.dalnera.level;

import com.dalnera.entity.item.StarItem;

/**
 * Handles star collection.
 */
final class StarSpawnTask extends StarItem {
  final ItemCollisionBody itemCollisionBody;
  boolean triggered = false;

  StarSpawnTask(ItemCollisionBody itemCollisionBody, float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e manager) {
    super(x, y, textureRegion, manager);
    this.itemCollisionBody = itemCollisionBody;
  }

  @Override
  public final void checkPickup() {
    boolean playerCollision = this.itemCollisionBody.scene.player.a(this) && !this.itemCollisionBody.scene.player.dead;
    if (this.triggered || !playerCollision) return;
    collect();
    this.triggered = true;
    this.itemCollisionBody.scene.addScore(250);
    this.itemCollisionBody.scene.player.startInvincibility();
  }
}
