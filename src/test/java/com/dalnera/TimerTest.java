/*
 * Runs level 1 with no input until its countdown ends. The time text shows one more than timeLeft.
 * The hurry-up sound and text come just after the count passes 51. About 30 s later the player is
 * dead and the game-over scene says Time out, and the hurry-up sound has still played only once.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnera.level.GameOverScene;
import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    @Test
    public void countdownWarnsAtFiftyThenTimeOutShowsGameOver() throws Exception {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(1);
        org.andengine.a.c.a_2 hurry = GameContext.getInstance().hurryUpSound;
        play.idle(10);
        // The text runs one ahead of the field: a timeLeft of 89, for example, is shown as Time on
        // one line and 90 on the next.
        assertEquals("Time\n" + ((int) FlowSteps.field(level, "timeLeft") + 1), FlowSteps.field(level, "timeText").toString());
        // Polling in 0.5 s steps stops as soon as timeLeft is 51 or less, just before the warning
        // is due.
        while ((int) FlowSteps.field(level, "timeLeft") > 51) {
            play.idle(0.5);
        }
        assertEquals(0, hurry.getPlayCount());
        assertFalse(FlowSteps.texts(level.hudScene).contains("Hurry up!"));
        // The warning has come within one more second, so it plays once the count drops past 51.
        play.idle(1);
        assertEquals(1, hurry.getPlayCount());
        assertTrue(FlowSteps.texts(level.hudScene).contains("Hurry up!"));
        // Twenty seconds after the warning there is still no game-over; 9 s more runs the count
        // out.
        play.idle(20);
        assertFalse(level.getChildScene() instanceof GameOverScene);
        play.idle(9);
        assertTrue(level.player.dead);
        assertTrue(level.getChildScene() instanceof GameOverScene);
        assertTrue(FlowSteps.texts(level.getChildScene()).contains("Time out"));
        assertEquals(1, hurry.getPlayCount());
    }
}
