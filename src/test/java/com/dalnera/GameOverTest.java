/*
 * Dies on level 51 and checks that the game-over child scene appears with its text and that the
 * saved bullets and playerState are reset to 0. It then checks that its two buttons restart the
 * level or go to level select. die() runs twice because the restarted level has to be walked into
 * the gap again.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.level.GameOverScene;
import com.dalnera.level.LevelScene;
import com.dalnera.level.LevelSelectScene;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    /** Walks level 51 into the trap gap and returns the game-over scene's Restart and Menu buttons. */
    static List<Object> die(Play play) throws Exception {
        // walkTo stops as soon as the player is dead, so 1200 only bounds the walk.
        LevelScene level = FlowSteps.walkTo(play, 1200);
        assertTrue(level.player.dead);
        // Three seconds pass before the GameOverScene child is checked.
        play.idle(3);
        assertTrue(level.getChildScene() instanceof GameOverScene);
        assertTrue(FlowSteps.texts(level.getChildScene()).contains("Game over"));
        return FlowSteps.buttons(level.getChildScene());
    }

    @Test
    public void deathShowsGameOverResetsStateAndButtonsLead() throws Exception {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        android.content.SharedPreferences levels = play.activity.getSharedPreferences("levels", 0);
        // The values are set to non-zero first, so reading 0 afterwards shows the death reset
        // them.
        levels.edit().putInt("bullets", 3).putInt("playerState", 1).putInt("playerStateInLevel", 1).commit();
        LevelScene level = play.startLevel(51);
        List<Object> buttons = die(play);
        assertEquals(0, levels.getInt("bullets", -1));
        assertEquals(0, levels.getInt("playerState", -1));
        // Restart builds a new LevelScene that keeps index 51.
        play.tap(buttons.get(0)).idle(4);
        assertTrue(play.level() != level);
        assertEquals(51, play.level().levelIndex);
        play.tap(die(play).get(1)).idle(2);
        assertTrue(play.scene() instanceof LevelSelectScene);
    }
}
