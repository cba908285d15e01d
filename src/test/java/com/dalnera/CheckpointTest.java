/*
 * Plays level 75 past its checkpoint and checks that the GameContext singleton records it, that
 * the coin preference and the saved score are stored, and that restarting from the pause menu puts
 * the player back at the checkpoint with that score. It then finishes the level and checks that
 * level 76 starts at its own start. Finally it leaves level 75 through the pause menu's third
 * button and checks that level 1 also starts at its start. The checkpoint lives in shared
 * GameContext state, so the order in which levels are played here matters.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckpointTest {

    @Test
    public void passingCheckpointSavesItRestartPlacesPlayerThereAndOtherLevelsStartAtTheirStart() throws Exception {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        play.startLevel(75);
        LevelScene level = FlowSteps.walkTo(play, 2500);
        GameContext context = GameContext.getInstance();
        assertTrue(context.checkpointReached);
        // checkpointX times 32 must be 2368 within 1, so checkpointX is 74.
        assertEquals(2368, context.checkpointX * 32, 1);
        assertEquals(level.coins, play.activity.getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", -1));
        int saved = context.savedScore;
        assertTrue(saved > 0);
        // The tap at 80,650 opens the pause menu, as PauseMenuTest checks, and its second button
        // restarts the level.
        play.idle(1).tap(80, 650);
        play.tap(FlowSteps.buttons(level.getChildScene()).get(1)).idle(4);
        LevelScene restarted = play.level();
        assertTrue(restarted != level);
        // The restarted player's z() lands within 5 of the checkpoint's 2368, not at the level
        // start of 128.
        assertEquals(2368, restarted.player.z(), 5);
        assertEquals(saved, restarted.score);
        play.tap(FinishTest.finish(play).get(2)).idle(4);
        assertOwnStart(play, 76);
        play.startLevel(75);
        FlowSteps.walkTo(play, 2500);
        assertTrue(GameContext.getInstance().checkpointReached);
        play.idle(1).tap(80, 650);
        play.tap(FlowSteps.buttons(play.level().getChildScene()).get(2)).idle(2);
        play.startLevel(1);
        assertOwnStart(play, 1);
    }

    /** The level starts at its player object (x 128) with score 0 and a running timer. */
    private static void assertOwnStart(Play play, int levelIndex) throws Exception {
        LevelScene level = play.level();
        assertEquals(levelIndex, level.levelIndex);
        assertEquals(128, level.player.z(), 5);
        assertEquals(0, level.score);
        int time = (int) FlowSteps.field(level, "timeLeft");
        // The timer must drop across two seconds of idling, so a start that leaves it frozen
        // fails.
        assertTrue(time > (int) FlowSteps.field(play.idle(2).level(), "timeLeft"));
    }
}
