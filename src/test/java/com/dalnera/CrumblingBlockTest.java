/*
 * On level 16, jumps onto a block near x 740 and checks that the player stands on it with A() at
 * 169. It then walks on to 900 and waits, and checks that the block has given way, leaving A()
 * back at 105 near x 896.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import com.dalnera.level.LevelScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrumblingBlockTest {

    @Test
    public void aBlockStoodOnCrumblesUnderThePlayer() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(16);
        play.walkTo(740).key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D).tap(1104, 224).idle(0.25);
        play.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_D).idle(0.3);
        assertEquals("on the block", 169, level.player.A(), 1);
        play.walkTo(900).idle(1.5);
        assertEquals("fallen through to the ground", 105, level.player.A(), 1);
        assertEquals(896, level.player.z(), 32);
    }
}
