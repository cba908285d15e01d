/*
 * Enters the bonus rooms of levels 3, 6 and 5 and leaves them again. Levels 3 and 6 are entered by
 * a walk plus a tap at (180, 90); level 5 is entered by a series of hops. After each move, `at`
 * checks the player's position, the camera's horizontal bounds and the swimming flag.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BonusRoomsTest {

    /** Asserts where the player is and the camera's x bounds, and whether she swims. */
    static void at(Play play, float x, float xMin, float xMax, boolean swimming) {
        // The position tolerance is 40, while the camera bounds below must match within 1.
        assertEquals(x, play.level().player.z(), 40);
        assertEquals(xMin, play.level().camera.b(), 1);
        assertEquals(xMax, play.level().camera.c(), 1);
        assertEquals(swimming, play.level().player.swimming);
    }

    @Test
    public void inThroughPipeOrBalloonCameraKeptInTheRoomAndBackOut() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        EnemiesTest.start(play, 3);
        // Walks to the entry point, taps at (180, 90) and then waits 3 for the transition to
        // finish.
        play.walkTo(832).tap(180, 90).idle(3);
        // Inside the level 3 room, the player is near 3424 and the camera is kept between 3296 and
        // 4480.
        at(play, 3424, 3296, 4480, false);
        play.walkTo(4320).tap(180, 90).idle(4);
        at(play, 1088, 488, 3232, false);

        EnemiesTest.start(play, 6);
        play.walkTo(512).tap(180, 90).idle(3);
        // The level 6 room is the only one where the player must be swimming.
        at(play, 4192, 4064, 5248, true);
        play.walkTo(5088).tap(180, 90).idle(4);
        at(play, 768, 168, 4000, false);

        EnemiesTest.start(play, 5);
        // Level 5 is entered by a series of hops and jumps rather than a tap.
        PlatformsTest.hop(play, 250, 0.3, KeyEvent.KEYCODE_D).idle(1).walkTo(512).jump(0.3);
        PlatformsTest.hop(play, 700, 0.4, KeyEvent.KEYCODE_A).idle(1).jump(0.3).idle(3);
        at(play, 4640, 4512, 5696, false);
        play.walkTo(5500);
        // Reaching 5500 in the room is enough to send the player back out to about 832.
        at(play, 832, 232, 4448, false);
    }
}
