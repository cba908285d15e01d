/*
 * When its a callback runs, calls e() on the scene's coinSound, skipping the call when that field
 * is null so a missing sound causes no exception.
 */
package com.dalnera.level;

/**
 * Plays the coin sound when its timer fires.
 */
final class CoinEffectCallback implements org.andengine.b.b.b.a_2 {
  final ItemCollisionBody itemCollisionBody;

  CoinEffectCallback(ItemCollisionBody itemCollisionBody) {
    this.itemCollisionBody = itemCollisionBody;
  }

  @Override
  public final void a(org.andengine.b.b.b.b pTimerHandler) {
    if (this.itemCollisionBody.scene.resources.coinSound != null) {
      this.itemCollisionBody.scene.resources.coinSound.e();
    }
  }
}
