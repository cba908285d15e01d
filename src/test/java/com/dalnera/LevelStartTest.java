/*
 * Follows level 1 from its button through the loading scene into the level. It checks the map
 * width, the intro child scene with its countdown text, and a HUD time of 400. After two seconds
 * the intro is gone and the player stands at its start. Five more seconds take 10 off the time, so
 * the HUD counts down 2 per second.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalnera.level.LevelScene;
import com.dalnera.level.LevelSelectScene;
import com.dalnera.level.LoadingScene;
import com.dalnera.scene2.GameContext;
import com.freeandroidgames.superwomen.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelStartTest {

    @Test
    public void levelOneButtonLoadsItsMapShowsTheIntroThenCountsDown() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        assertTrue(play.scene() instanceof LevelSelectScene);
        play.tap(300, 590);
        // The LoadingScene is checked right after the tap, before any idling.
        assertTrue(play.scene() instanceof LoadingScene);
        play.idle(1);
        LevelScene level = play.level();
        assertSame(level, play.scene());
        assertEquals(1, level.levelIndex);
        // tiledMap.a times 32 must be 2944, so a is 92.
        assertEquals(2944, level.tiledMap.a * 32);
        assertSame(GameContext.getInstance().levelIntroScene, level.getChildScene());
        assertEquals(play.activity.getString(R.string.count_down_scene_text) + " 1",
                level.getChildScene().c(0).c(0).toString());
        assertEquals(400, play.hud(R.string.time));
        play.idle(2);
        assertNull(level.getChildScene());
        assertEquals(128, level.player.z(), 1);
        assertEquals(105, level.player.A(), 2);
        int time = play.hud(R.string.time);
        play.idle(5);
        assertEquals(time - 10, play.hud(R.string.time));
    }
}
