/*
 * Reacts when the flag slide's modifier ends. The first callback does nothing. The second turns
 * the player right, starts the walk animation, and adds a callback built with 0.02f and true. Each
 * time that callback runs it moves the player 4 to the right until castleX is reached, then hides
 * the player, hands the level's totals to the level-complete panel and stores the bullets.
 */
package com.dalnera.entity;

import com.dalnera.level.LevelScene;

import org.andengine.b.b.b.b;

/**
 * The end of the slide down the flag pole: the player walks to the castle, then the level-complete panel opens.
 */
public final class FlagSlideListener implements org.andengine.c.a.h.a_2 {

    final Player player;
    final LevelScene level;
    /**
     * Once arrived is true, later runs return at once, so the panel opens and bullets are saved
     * only once.
     */
    boolean arrived = false;

    public FlagSlideListener(Player player, LevelScene level) {
        this.player = player;
        this.level = level;
    }

    @Override
    public final void a(Object pObject) {
    }

    @Override
    public final void a(org.andengine.g.g.g pSequenceEntityModifier, Object pObject) {
        // castleX is fixed when the slide ends. For example, z() = 5000 gives 5400, which is
        // reached after 100 steps of 4.
        final float castleX = this.player.z() + 400.0f;
        this.player.setHeading(true);
        this.player.walk();
        this.player.a(new b(0.02f, true, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(b pTimerHandler) {
                if (FlagSlideListener.this.arrived) {
                    return;
                }
                if (FlagSlideListener.this.player.z() < castleX) {
                    FlagSlideListener.this.player.b(FlagSlideListener.this.player.z() + 4.0f);
                    return;
                }
                FlagSlideListener.this.arrived = true;
                FlagSlideListener.this.player.b(false);
                LevelScene level = FlagSlideListener.this.level;
                // The level's score, points, coins, kills, destroyed blocks and found hidden
                // blocks are read at arrival time, so everything counted up to this moment is
                // included.
                level.levelCompleteScene.onLevelComplete(level, level.camera, level.levelIndex, level.score, level.levelPoints, level.coins,
                    level.killCount, level.blocksDestroyed, level.hiddenBlocksFound);
                level.levelPrefs.edit().putInt("bullets", level.bullets).commit();
            }
        }));
    }
}
