/*
 * Returns the player from a bonus room. The single-argument callback calls startWarp(). The
 * two-argument callback restores the track saved in player.music, syncs the body to the sprite and
 * flashes the ground. After 0.3 seconds the body moves to the spawn point, the camera is reset and
 * a 1.5-second object is attached. Its own two-argument callback hides the foreground layer, makes
 * the body dynamic and ends the warp.
 */
package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;

import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;

import org.andengine.b.b.b.b;

public final class BonusRoomExitListener implements org.andengine.c.a.h.a_2 {

    final Player player;
    final float spawnX;
    final float spawnY;
    final float levelEndX;
    final LevelScene level;

    public BonusRoomExitListener(Player player, float spawnX, float spawnY, float levelEndX, LevelScene level) {
        this.player = player;
        this.spawnX = spawnX;
        this.spawnY = spawnY;
        this.levelEndX = levelEndX;
        this.level = level;
    }

    @Override
    public final void a(Object pObject) {
        this.player.startWarp();
    }

    @Override
    public final void a(org.andengine.g.g.g pSequenceEntityModifier, Object pObject) {
        if (GameContext.getInstance().activeLevel.music != null) {
            GameContext.getInstance().activeLevel.music.f();
        }
        // player.music holds the track saved on entry, for example by BonusRoomEnterListener, so
        // the level track replaces the room track here.
        GameContext.getInstance().activeLevel.music = this.player.music;
        if (GameContext.getInstance().activeLevel.music != null) {
            GameContext.getInstance().activeLevel.music.l();
        }
        if (!this.player.musicMuted && GameContext.getInstance().activeLevel.music != null) {
            GameContext.getInstance().activeLevel.music.e();
        }
        // The body is pinned to z() and A(), each divided by 32, before the 0.3-second delay.
        this.player.body.setTransform(this.player.z() / 32.0f, this.player.A() / 32.0f, 0.0f);
        GameContext.getInstance().activeLevel.flashGround();
        this.player.a(new b(0.3f, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(b pTimerHandler) {
                player.body.setTransform(spawnX / 32.0f, spawnY / 32.0f, 0.0f);
                // The first camera bound sits 600 left of the spawn point; with spawnX 1000 the
                // bounds are 400 and levelEndX.
                player.camera.a(spawnX - 600.0f, levelEndX, player.camera.d());
                player.resetLevelState();
                // The arguments are 1.5, 572 - spawnY and (704 - spawnY) + 60; with spawnY 500
                // that gives 1.5, 72 and 264.
                player.a(new org.andengine.c.a.l(1.5f, 572.0f - spawnY, (704.0f - spawnY) + 60.0f, new org.andengine.c.a.h.a_2() {
                    @Override
                    public final void a(Object pObject) {
                        player.resetPosition();
                    }

                    @Override
                    public final void a(org.andengine.g.g.g pSequenceEntityModifier, Object pObject) {
                        GameContext.getInstance().activeLevel.foregroundLayer.b(false);
                        // x stays at spawnX but y is taken from A() once the inner sequence ends,
                        // and only then is the body made dynamic.
                        player.body.setTransform(spawnX / 32.0f, player.A() / 32.0f, 0.0f);
                        player.body.setType(BodyDef.BodyType.DynamicBody);
                        level.bringPlayerToFront();
                        player.deathHandled = false;
                        Player.endWarp(player);
                        player.dead = false;
                        player.afterWarp = 1;
                        player.resetPosition();
                        player.deathHandled = false;
                        // Invulnerability is set through the active level's player reference, not
                        // through the captured player field.
                        GameContext.getInstance().activeLevel.player.invulnerable = true;
                    }
                }));
            }
        }));
    }
}
