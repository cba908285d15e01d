/*
 * Its two-argument a callback gives the balloon a handler whose a_ tests the scene's player on
 * every call. The first time the test passes, the balloon gets a new l built from 2.0F, its own
 * A() and 900.0F. The player's grabBalloon then receives the balloon with the scene's
 * cloudsEnterX, levelEndX and cameraLimit.
 */
package com.dalnera.level;

import org.andengine.c.a.l;

/**
 * Once the balloon has risen, lets the player grab it.
 */
final class BalloonSpawnTask implements org.andengine.c.a.h.a_2 {
  final ItemCollisionBody itemCollisionBody;
  final org.andengine.c.e.e balloon;

  BalloonSpawnTask(ItemCollisionBody itemCollisionBody, org.andengine.c.e.e balloon) {
    this.itemCollisionBody = itemCollisionBody;
    this.balloon = balloon;
  }

  @Override
  public final void a(Object pItem) {
  }

  @Override
  public final void a(org.andengine.g.g.g pModifier, Object pItem) {
    this.balloon.a(new org.andengine.b.b.c() {
      // Latched after the first grab, so later calls of a_ do nothing even while the test still
      // passes.
      boolean fired = false;

      @Override
      public final void g_() {
      }

      @Override
      public final void a_(float pSecondsElapsed) {
        // Besides player.a(balloon) and a live player, the player's A() must exceed the balloon's
        // A() minus half its D(); with A() 500 and D() 80 that means above 460.
        if (!this.fired && balloon.a(BalloonSpawnTask.this.itemCollisionBody.scene.player) && BalloonSpawnTask.this.itemCollisionBody.scene.player.A() > balloon.A() - balloon.D() / 2.0F && !BalloonSpawnTask.this.itemCollisionBody.scene.player.dead) {
          this.fired = true;
          balloon.a(new l(2.0F, balloon.A(), 900.0F));
          BalloonSpawnTask.this.itemCollisionBody.scene.player.grabBalloon(balloon, BalloonSpawnTask.this.itemCollisionBody.scene.cloudsEnterX, BalloonSpawnTask.this.itemCollisionBody.scene.levelEndX, BalloonSpawnTask.this.itemCollisionBody.scene.cameraLimit);
        }
      }
    });
  }
}
