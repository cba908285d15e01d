/*
 * Drives level 3 with touch panels and keys and checks that the player moves left and right,
 * jumps, fires and gets far to the right, then that the HUD shows the level's coins, score and
 * time. The preferences written before startLevel set the player state and the bullet count that
 * the level starts with. Each step measures the change in z() or A() from the value taken just
 * before it.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import com.dalnera.entity.BonusEnemy;
import com.dalnera.entity.Player;
import com.dalnera.level.LevelScene;
import com.freeandroidgames.superwomen.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    /**
     * Counts the children that are BonusEnemy with active set. The test reads these as bullets in
     * flight, so each shot adds one.
     */
    private static int bullets(LevelScene level) {
        int flying = 0;
        for (int i = 0; i < level.M(); i++) {
            flying += level.c(i) instanceof BonusEnemy && ((BonusEnemy) level.c(i)).active ? 1 : 0;
        }
        return flying;
    }

    @Test
    public void panelsAndKeysMoveJumpFireAndEnterThePipeWhileTheHudCounts() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        // saved state: flower form carried over from level 2, and three bullets for the Z key
        play.activity.getSharedPreferences("levels", 0).edit().putInt("playerState", 2)
                .putInt("playerStateInLevel", 2).putInt("bullets", 3).commit();
        LevelScene level = play.startLevel(3);
        Player player = level.player;
        float x = player.z();
        // A one-second press at 300,150 must move z() right by more than 150, and half a second at
        // 60,150 must move it left by more than 60.
        play.touch(MotionEvent.ACTION_DOWN, 300, 150).idle(1).touch(MotionEvent.ACTION_UP, 300, 150).idle(0.5);
        assertTrue(player.z() > x + 150);
        x = player.z();
        play.touch(MotionEvent.ACTION_DOWN, 60, 150).idle(0.5).touch(MotionEvent.ACTION_UP, 60, 150).idle(0.5);
        assertTrue(player.z() < x - 60);
        // Holding the touch at 1104,224 lifts A() above 250 within 0.4 s. One second after
        // release, A() is back at 105 within 2.
        play.touch(MotionEvent.ACTION_DOWN, 1104, 224).idle(0.4);
        assertTrue(player.A() > 250);
        play.touch(MotionEvent.ACTION_UP, 1104, 224).idle(1);
        assertEquals(105, player.A(), 2);
        x = player.z();
        // The A and D keys move the player like the panels, each by more than 60 in half a second.
        play.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A).idle(0.5).key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A).idle(0.5);
        assertTrue(player.z() < x - 60);
        x = player.z();
        play.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D).idle(0.5).key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_D).idle(0.5);
        assertTrue(player.z() > x + 60);
        // Tapping 976,96 fires the first bullet and the Z key fires a second. The count of 2 needs
        // the first bullet still active.
        play.tap(976, 96);
        assertEquals(1, bullets(level));
        play.press(KeyEvent.KEYCODE_Z);
        assertEquals(2, bullets(level));
        // After walking to 832, the tap at 180,90 must carry the player past 3232 within four
        // seconds.
        play.walkTo(832).tap(180, 90).idle(4);
        assertTrue(player.z() > 3232);
        assertTrue(level.coins >= 3);
        assertEquals(level.coins, play.hud(R.string.coins));
        assertEquals(level.score, play.hud(R.string.score));
        // LevelStartTest shows the time starting at 400, so a value below 380 means the HUD has
        // counted down.
        assertTrue(play.hud(R.string.time) < 380);
    }
}
