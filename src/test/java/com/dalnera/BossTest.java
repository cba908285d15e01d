/*
 * Fights the bosses of levels 20 and 80 by dropping the player onto each boss repeatedly. After
 * each win the test checks saved preferences and unlocked achievements. The level 20 win must show
 * LevelCompleteScene, and the level 80 win must show LevelResultScene with the finishing text.
 */
package com.dalnera;

import static org.junit.Assert.assertTrue;

import com.dalnera.enemy.Boss;
import com.dalnera.level.LevelScene;
import com.dalnera.levelresult.LevelCompleteScene;
import com.dalnera.levelresult.LevelResultScene;
import com.google.android.gms.games.Games;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BossTest {

    /** Enters the arena and stomps the boss (the player drops onto its head) until a result panel is shown on the level. */
    static org.andengine.c.a_2 defeatBoss(Play play, int n, float arenaX) {
        LevelScene level = play.startLevel(n);
        Boss boss = null;
        // When several children are Bosses, the last one found is kept.
        for (int i = 0; i < level.M(); i++) {
            boss = level.c(i) instanceof Boss ? (Boss) level.c(i) : boss;
        }
        // Positions are divided by 32 before setTransform, the same scale used for the boss
        // position below.
        level.player.body.setTransform(arenaX / 32, 4, 0);
        // The loop gives up after 160 steps of idle(0.25); with a repositioning every fourth step,
        // that is at most 40 drops.
        for (int i = 0; i < 160; i++) {
            if (i % 4 == 0 && !boss.dead) {
                // Places the player 150 above the boss's A(), matching the boss's horizontal
                // velocity and with zero vertical velocity, so the player falls straight onto the
                // boss.
                level.player.body.setTransform(boss.z() / 32, (boss.A() + 150) / 32, 0);
                level.player.body.setLinearVelocity(boss.body.getLinearVelocity().x, 0);
            }
            play.idle(0.25);
            for (int c = 0; c < level.M(); c++) {
                // The level's children are checked after every step, so the helper returns as soon
                // as either result panel is attached.
                if (level.c(c) instanceof LevelCompleteScene || level.c(c) instanceof LevelResultScene) {
                    assertTrue(level.bossDefeated);
                    return (org.andengine.c.a_2) level.c(c);
                }
            }
        }
        // The failure message reports the boss's remaining hits and whether the player died, which
        // shows which side of the fight went wrong.
        throw new AssertionError("no result panel, boss hits left " + boss.hitsLeft + ", player dead " + level.player.dead);
    }

    @Test
    public void bossDefeatUnlocksNextWorldAndBoss8FinishesTheGame() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        assertTrue(defeatBoss(play, 20, 2600) instanceof LevelCompleteScene);
        assertTrue(play.activity.getSharedPreferences("levels", 0).getBoolean("world_unlocked1", false));
        assertTrue(Games.Achievements.unlocked.containsKey("achievement_world_2_unlocked"));
        assertTrue(Games.Achievements.unlocked.containsKey("achievement_2nd_boss_killed"));
        // The saved points0 string must be digits, a comma, a single digit from 1 to 3, and a
        // semicolon.
        assertTrue(play.activity.getSharedPreferences("levels", 0).getString("points0", "").matches("\\d+,[123];"));
        // Level 20 is released before level 80 is started on the same Play.
        play.level().releaseLevel();
        org.andengine.c.a_2 finished = defeatBoss(play, 80, 2500);
        assertTrue(finished instanceof LevelResultScene);
        assertTrue(FlowSteps.texts(finished).contains("You have finished the game"));
        assertTrue(Games.Achievements.unlocked.containsKey("achievement_game_finished"));
        assertTrue("boss of world 4", Games.Achievements.unlocked.containsKey("achievement_8th_boss_killed"));
    }
}
