package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.item.MushroomItem;

/**
 * Handles mushroom collection.
 */
final class MushroomSpawnTask extends MushroomItem {
  final ItemCollisionBody itemCollisionBody;
  boolean collected = false;

  MushroomSpawnTask(ItemCollisionBody itemCollisionBody, float x, float y, org.andengine.opengl.c.c.b resources, org.andengine.opengl.d.e manager, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
    this.itemCollisionBody = itemCollisionBody;
    super(x, y, resources, manager, physicsWorld, fixtureDef);
  }

  @Override
  public final void checkPickup() {
    boolean playerCollision = this.itemCollisionBody.levelScene.player.a(this) && !this.itemCollisionBody.levelScene.player.dead;
    if (this.collected || !playerCollision) return;
    collect();
    this.collected = true;
    this.itemCollisionBody.levelScene.player.setPowerLevel(1);
    LevelScene.onPlayerRespawn();
    this.itemCollisionBody.levelScene.addScore(100);
  }
}
