/*
 * Moves the player into a bonus room in stages. The single-argument callback calls startWarp().
 * The two-argument callback syncs the body to the sprite, flashes the ground, then schedules a
 * 0.3-second timer on the player. That timer swaps the music, moves the camera and body to the
 * room and reactivates the player. The outgoing track is saved in player.music, where
 * BonusRoomExitListener later reads it back.
 */
package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;

import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;

import org.andengine.b.b.b.b;

public final class BonusRoomEnterListener implements org.andengine.c.a.h.a_2 {

    final Player player;
    final LevelScene level;
    final float levelEndX;
    final float cameraLimit;
    final float targetX;

    public BonusRoomEnterListener(Player player, LevelScene level, float levelEndX, float cameraLimit, float targetX) {
        this.player = player;
        this.level = level;
        this.levelEndX = levelEndX;
        this.cameraLimit = cameraLimit;
        this.targetX = targetX;
    }

    @Override
    public final void a(Object pObject) {
        this.player.startWarp();
    }

    @Override
    public final void a(org.andengine.g.g.g pSequenceEntityModifier, Object pObject) {
        // The body is set from z() and A(), each divided by 32, so it matches the sprite's current
        // values before the delay.
        this.player.body.setTransform(this.player.z() / 32.0f, this.player.A() / 32.0f, 0.0f);
        GameContext.getInstance().activeLevel.flashGround();
        this.player.a(new b(0.3f, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(b pTimerHandler) {
                GameContext.getInstance().activeLevel.foregroundLayer.b(true);
                player.music = GameContext.getInstance().activeLevel.music;
                if (GameContext.getInstance().activeLevel.music != null) {
                    GameContext.getInstance().activeLevel.music.f();
                }
                // levelType 0 selects the underground track and 2 the underwater one; any other
                // type keeps the track that f() was just called on.
                if (level.levelType == 0) {
                    GameContext.getInstance().activeLevel.music = GameContext.getInstance().undergroundMusic;
                } else if (level.levelType == 2) {
                    GameContext.getInstance().activeLevel.music = GameContext.getInstance().underwaterMusic;
                }
                if (GameContext.getInstance().activeLevel.music != null) {
                    GameContext.getInstance().activeLevel.music.l();
                }
                // l() runs on any non-null track, but e() is only reached when the player has not
                // muted music.
                if (!player.musicMuted && GameContext.getInstance().activeLevel.music != null) {
                    GameContext.getInstance().activeLevel.music.e();
                }
                player.body.setType(BodyDef.BodyType.DynamicBody);
                // The camera's first bound is levelEndX plus 64 and its second is cameraLimit; the
                // third argument keeps camera.d().
                player.camera.a(levelEndX + 64.0f, cameraLimit, player.camera.d());
                // Only x comes from targetX; y is the fixed 23.4375 for every room entry.
                player.body.setTransform(targetX / 32.0f, 23.4375f, 0.0f);
                level.bringPlayerToFront();
                player.dead = false;
                // Both branches call jump(); they differ only in afterWarp being set to 1 when
                // wasAirborne is false.
                if (player.wasAirborne) {
                    player.jump();
                } else {
                    player.afterWarp = 1;
                    player.jump();
                }
                player.deathHandled = false;
            }
        }));
    }
}
