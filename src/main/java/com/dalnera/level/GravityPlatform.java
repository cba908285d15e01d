/*
 * A PlatformEnemy whose onPlayerContact, when the player meets the test below, schedules a
 * callback that calls R() and switches platformBody to a DynamicBody. Box2D then moves the body in
 * response to forces, unlike the type it had before.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.PlatformEnemy;
import com.dalnera.entity.Player;

final class GravityPlatform extends PlatformEnemy {
  final LevelScene levelScene;

  GravityPlatform(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e manager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, Player player, int levelIndex) {
    super(x, y, textureRegion, manager, physicsWorld, bodyType, fixtureDef, camera, 2, player, 0.0f, levelIndex);
    this.levelScene = levelScene;
  }

  @Override
  public final void onPlayerContact() {
    // The player must pass player.a(this), be alive, have a y velocity of 0 or less, and satisfy
    // player.A() - player.D()/2 + D()/2 + 5 > A(); with player.D() 64, D() 32 and A() 200,
    // player.A() must exceed 211.
    if (this.levelScene.player.a(this) && this.levelScene.player.A() - (this.levelScene.player.D() / 2.0f) + (D() / 2.0f) + 5.0f > A() && this.levelScene.player.body.getLinearVelocity().y <= 0.0f && !this.levelScene.player.dead) {
      // Nothing latches here, so each call that passes the test registers its own handler built
      // with 0.05F.
      a(new org.andengine.b.b.b.b(0.05f, new org.andengine.b.b.b.a_2() {
        @Override
        public final void a(org.andengine.b.b.b.b pTimerHandler) {
          R();
          platformBody.setType(BodyDef.BodyType.DynamicBody);
        }
      }));
    }
  }
}
