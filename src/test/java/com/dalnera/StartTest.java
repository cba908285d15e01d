/*
 * Checks the first launch: the splash scene shows first, then 2.5 s later the main menu with its
 * music playing. The music master volume is 0.2 and the sound volume 1. The Play Games play
 * counter and the first-start flag are both stored as 1.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.dalnera.level.GameMenuScene;
import com.dalnera.level.SplashScene;
import com.dalnera.scene2.GameContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashThenMenuWithMusicAndSoundPrefs() {
        Play play = new Play();
        assertTrue(play.scene() instanceof SplashScene);
        play.toMenu();
        assertTrue(play.scene() instanceof GameMenuScene);
        assertTrue(GameContext.getInstance().menuMusic.k());
        // d() is the engine's music manager and c() its sound manager, so music sits at 0.2 while
        // sounds stay at full volume.
        assertEquals(0.2f, play.activity.l_2.d().getMasterVolume(), 0.001f);
        assertEquals(1f, play.activity.l_2.c().getMasterVolume(), 0.001f);
        assertEquals(1, play.activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("timesPlayedGP", 0));
        assertEquals(1, play.activity.getSharedPreferences("sound", Context.MODE_PRIVATE).getInt("firstStart", 0));
    }
}
