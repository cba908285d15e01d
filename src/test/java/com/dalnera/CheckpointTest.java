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
    public void passingCheckpointSavesItAndRestartPlacesPlayerThere() throws Exception {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        play.startLevel(75);
        LevelScene level = FlowSteps.walkTo(play, 2500);
        GameContext context = GameContext.getInstance();
        assertTrue(context.checkpointReached);
        assertEquals(2368, context.checkpointX * 32, 1);
        assertEquals(level.coins, play.activity.getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", -1));
        int saved = context.savedScore;
        assertTrue(saved > 0);
        play.idle(1).tap(80, 650);
        play.tap(FlowSteps.buttons(level.getChildScene()).get(1)).idle(4);
        LevelScene restarted = play.level();
        assertTrue(restarted != level);
        assertEquals(2368, restarted.player.z(), 5);
        assertEquals(saved, restarted.score);
    }
}
