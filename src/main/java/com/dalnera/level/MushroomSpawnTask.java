/*
 * A MushroomItem whose checkPickup, on the first call where player.a(this) holds and the player is
 * alive, calls collect(), then setPowerLevel(1) whatever the current level, then the static
 * LevelScene.onPlayerRespawn and addScore(100). After that, the collected flag makes every later
 * call return at once.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.item.MushroomItem;

/**
 * Handles mushroom collection.
 */
final class MushroomSpawnTask extends MushroomItem {
  final ItemCollisionBody itemCollisionBody;
  boolean collected = false;

  MushroomSpawnTask(ItemCollisionBody itemCollisionBody, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e manager, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
    super(x, y, textureRegion, manager, physicsWorld, fixtureDef);
    this.itemCollisionBody = itemCollisionBody;
  }

  @Override
  public final void checkPickup() {
    boolean playerCollision = this.itemCollisionBody.scene.player.a(this) && !this.itemCollisionBody.scene.player.dead;
    if (this.collected || !playerCollision) return;
    collect();
    this.collected = true;
    this.itemCollisionBody.scene.player.setPowerLevel(1);
    LevelScene.onPlayerRespawn();
    this.itemCollisionBody.scene.addScore(100);
  }
}
