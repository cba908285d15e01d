/*
 * Returns the player to the level music at a fixed height. The single-argument callback calls
 * jump(). The two-argument callback syncs the body to the sprite, flashes the ground and starts a
 * 0.3-second timer. When it fires, the timer keeps the current track in player.music and switches
 * to levelMusic. It then shows the foreground layer, places the body at fromX, makes it dynamic,
 * moves the camera and ends the warp.
 */
package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;

import com.dalnera.scene2.GameContext;

import org.andengine.b.b.b.b;

final class CloudsReturnListener implements org.andengine.c.a.h.a_2 {

    final Player player;
    final float fromX;
    final float fromY;
    final float cameraLeftX;
    final float levelEndX;

    CloudsReturnListener(Player player, float fromX, float cameraLeftX, float levelEndX) {
        this.player = player;
        this.fromX = fromX;
        // fromY is fixed at 500, so the return height is the same on every use; only fromX varies.
        this.fromY = 500.0f;
        this.cameraLeftX = cameraLeftX;
        this.levelEndX = levelEndX;
    }

    @Override
    public final void a(Object pObject) {
        this.player.jump();
    }

    @Override
    public final void a(org.andengine.g.g.g pSequenceEntityModifier, Object pObject) {
        this.player.body.setTransform(this.player.z() / 32.0f, this.player.A() / 32.0f, 0.0f);
        GameContext.getInstance().activeLevel.flashGround();
        this.player.a(new b(0.3f, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(b pTimerHandler) {
                // The outgoing track is kept in player.music, which other listeners read back to
                // restore music.
                CloudsReturnListener.this.player.music = GameContext.getInstance().activeLevel.music;
                if (GameContext.getInstance().activeLevel.music != null) {
                    GameContext.getInstance().activeLevel.music.f();
                }
                GameContext.getInstance().activeLevel.music = GameContext.getInstance().levelMusic;
                if (GameContext.getInstance().activeLevel.music != null) {
                    GameContext.getInstance().activeLevel.music.l();
                }
                // Every call on the track is guarded against null, and e() is skipped while the
                // player has music muted.
                if (!CloudsReturnListener.this.player.musicMuted && GameContext.getInstance().activeLevel.music != null) {
                    GameContext.getInstance().activeLevel.music.e();
                }
                GameContext.getInstance().activeLevel.foregroundLayer.b(true);
                CloudsReturnListener.this.player.body.setTransform(fromX / 32.0f, fromY / 32.0f, 0.0f);
                CloudsReturnListener.this.player.body.setType(BodyDef.BodyType.DynamicBody);
                // The camera's first bound is cameraLeftX plus 64 and its second is levelEndX; the
                // third argument keeps camera.d().
                CloudsReturnListener.this.player.camera.a(cameraLeftX + 64.0f, levelEndX, CloudsReturnListener.this.player.camera.d());
                Player.endWarp(CloudsReturnListener.this.player);
                CloudsReturnListener.this.player.dead = false;
                CloudsReturnListener.this.player.deathHandled = false;
            }
        }));
    }
}
