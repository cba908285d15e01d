/*
 * Checks that the countdown stops once finishReached is set. With 52 s left and 30 s of game time
 * passing, timeLeft stays 52 and the hurry-up sound never plays. The player also stays alive and
 * no child scene opens.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerRuleTest {

    @Test
    public void finishedLevelStopsCountdownSoNoHurryUpNorTimeOut() throws Exception {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(1);
        // timeLeft is private, so it is set by reflection; 52 is still above the count where the
        // hurry-up warning plays.
        Field timeLeft = LevelScene.class.getDeclaredField("timeLeft");
        timeLeft.setAccessible(true);
        timeLeft.setInt(level, 52);
        level.finishReached = true;
        play.idle(30);
        assertEquals(52, timeLeft.getInt(level));
        assertEquals(0, GameContext.getInstance().hurryUpSound.getPlayCount());
        assertFalse(level.player.dead);
        assertNull(level.getChildScene());
    }
}
