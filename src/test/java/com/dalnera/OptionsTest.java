/*
 * Opens options, drags the sound-effects knob and then the music knob, and checks that each volume
 * changes while dragging and is stored in the sound preferences by the time the finger is lifted.
 * The tap at 600,142 then closes options.
 */
package com.dalnera;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import com.dalnera.level.GameMenuScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Test
    public void knobsSetVolumesLiveAndSaveThemBackReturnsToMenu() {
        Play play = new Play().toMenu();
        SharedPreferences sound = play.activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
        play.tap(880, 130);
        // knob x = finger x - 300 over a 400 wide bar from 110: the SFX knob (at 1.0) to 0.25, MFX (at 0.2) to 0.75
        play.touch(ACTION_DOWN, 800, 552).touch(ACTION_MOVE, 510, 552);
        // 510 - 300 = 210 and (210 - 110) / 400 = 0.25, so the volume changes during the move,
        // before release.
        assertEquals(0.25f, play.activity.l_2.c().getMasterVolume(), 0.001f);
        play.touch(ACTION_UP, 510, 552);
        assertEquals(0.25f, sound.getFloat("sound_effects", -1), 0.001f);
        play.touch(ACTION_DOWN, 480, 387).touch(ACTION_MOVE, 710, 387);
        // 710 - 300 = 410 and (410 - 110) / 400 = 0.75.
        assertEquals(0.75f, play.activity.l_2.d().getMasterVolume(), 0.001f);
        play.touch(ACTION_UP, 710, 387);
        assertEquals(0.75f, sound.getFloat("sound_music", -1), 0.001f);
        play.tap(600, 142);
        // Once options is closed, the menu's child is an org.andengine.c.c.b.a_2 rather than
        // OptionsScene.
        assertTrue(((GameMenuScene) play.scene()).getChildScene() instanceof org.andengine.c.c.b.a_2);
    }
}
