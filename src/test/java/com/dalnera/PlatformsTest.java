/*
 * Checks moving platforms on levels 4 and 7. On level 4, two PlatformEnemy instances move, and the
 * hop at 370 rises over 300 higher than a plain jump. On level 7, three of the five kinds move on
 * their own while GravityPlatform and BigMotorPlatform wait. The gravity platform drops once stood
 * on, and the big motor platform carries the player along. peak measures height and hop performs
 * the jumps.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import com.dalnera.level.LevelScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformsTest {

    /** The highest the player gets within the given seconds. */
    static float peak(Play play, double seconds) {
        // Samples A() every 0.05 s and keeps the largest value, starting from 0.
        float top = 0;
        for (double t = 0; t < seconds; t += 0.05) {
            top = Math.max(top, play.idle(0.05).level().player.A());
        }
        return top;
    }

    /** Jumps from about x to the side the walk key leads, holding the jump control the given seconds. */
    static Play hop(Play play, float x, double hold, int walkKey) {
        // With hold 0 the walk key and the jump touch are released without any idling in between.
        return play.walkTo(x).key(KeyEvent.ACTION_DOWN, walkKey).touch(MotionEvent.ACTION_DOWN, 1104, 224).idle(hold)
                .key(KeyEvent.ACTION_UP, walkKey).touch(MotionEvent.ACTION_UP, 1104, 224);
    }

    @Test
    public void everyKindMovesOneCarriesThePlayerAndTheTrampolineBouncesHigherThanAJump() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(4);
        org.andengine.c.a_2 horizontal = EnemiesTest.find(level, "PlatformEnemy", 3104);
        org.andengine.c.a_2 vertical = EnemiesTest.find(level, "PlatformEnemy", 3680);
        float x = horizontal.z(), y = vertical.A();
        play.touch(MotionEvent.ACTION_DOWN, 1104, 224);
        float jump = peak(play, 0.5);
        play.touch(MotionEvent.ACTION_UP, 1104, 224).idle(1);
        // assertNotEquals with a delta of 20 requires a change of more than 20 from the starting
        // value.
        assertNotEquals(x, horizontal.z(), 20);
        assertNotEquals(y, vertical.A(), 20);
        assertTrue("trampoline", peak(hop(play, 370, 0, KeyEvent.KEYCODE_D), 2) > jump + 300);

        level.disposeScene();
        level = play.startLevel(7);
        org.andengine.c.a_2[] kinds = {EnemiesTest.find(level, "PlatformPiece", 1056), EnemiesTest.find(level, "ZigzagPlatform", 1632),
            EnemiesTest.find(level, "MotorPlatform", 2784), EnemiesTest.find(level, "GravityPlatform", 2208),
            EnemiesTest.find(level, "BigMotorPlatform", 3360)};
        float[] was = new float[5];
        for (int i = 0; i < 5; i++) {
            // Summing z() and A() catches motion along either one; a platform that shifts only its
            // A() by 30 changes the sum by 30.
            was[i] = kinds[i].z() + kinds[i].A();
        }
        play.idle(1);
        for (int i = 0; i < 5; i++) {
            // Indices 0 to 2 must change by more than 20 within one second, while 3 and 4 must
            // stay within 20.
            assertEquals("kind " + i + " moves unless it waits for the player", i < 3, Math.abs(kinds[i].z() + kinds[i].A() - was[i]) > 20);
        }
        hop(play, 2000, 0.3, KeyEvent.KEYCODE_D).idle(1);
        // After the hop at 2000 and one second of idling, the GravityPlatform's A() must have
        // dropped below 150.
        assertTrue("gravity platform falls", kinds[3].A() < 150);
        FlowSteps.walkTo(play, 3100);
        hop(play, 3180, 0.3, KeyEvent.KEYCODE_D).idle(1);
        float platform = kinds[4].z();
        x = level.player.z();
        play.idle(0.5);
        assertTrue(Math.abs(kinds[4].z() - platform) > 30);
        // Over the same half second, the change in the platform's z() and the change in the
        // player's z() must agree within 5.
        assertEquals("carried", kinds[4].z() - platform, level.player.z() - x, 5);
    }
}
