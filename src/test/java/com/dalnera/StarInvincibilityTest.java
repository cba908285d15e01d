/*
 * In level 8 the player walks to x 448 and holds the jump until star power starts. The test checks
 * that walking on to x 1800 gains 250 points with no hurt taken. It also checks that star power
 * lasts about 10 s, and that the level music is off during it and playing again a second after.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import com.dalnera.level.LevelScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarInvincibilityTest {

    @Test
    public void theStarKnocksEnemiesAwayForTenSecondsThenTheMusicReturns() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(8);
        // The jump half of the HUD panel stays pressed until star power begins, at most 40 steps
        // of 0.05 s. The clock is read right after, so the 10 s is timed from the pickup.
        play.walkTo(448).touch(MotionEvent.ACTION_DOWN, 1104, 224);
        for (int i = 0; i < 40 && !level.player.starPower; i++) {
            play.idle(0.05);
        }
        long start = SystemClock.uptimeMillis();
        play.touch(MotionEvent.ACTION_UP, 1104, 224);
        assertTrue(level.player.starPower);
        assertFalse(level.music.k());
        int score = level.score;
        play.walkTo(1800);
        assertEquals("the worm knocked away (100 + 100 as it flies) and the coin", score + 250, level.score);
        assertFalse(level.player.dying);
        for (int i = 0; i < 200 && level.player.starPower; i++) {
            play.idle(0.1);
        }
        // The 300 ms tolerance covers the 0.05 s steps used to detect the pickup and the 0.1 s
        // steps used to detect the end.
        assertEquals(10000, SystemClock.uptimeMillis() - start, 300);
        play.idle(1);
        assertTrue(level.music.k());
    }
}
