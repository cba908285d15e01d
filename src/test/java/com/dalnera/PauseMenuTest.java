/*
 * Opens the pause menu on level 1 with the button at 80,650 and checks that the level freezes:
 * hudScene moves to -1000, music's k() is false, and timeLeft does not change over two seconds.
 * Button 0 resumes and undoes all three, button 1 restarts into a new level 1, and button 2 leads
 * to level select.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnera.level.LevelScene;
import com.dalnera.level.LevelSelectScene;
import com.dalnera.level.PauseMenuScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {

    @Test
    public void pauseButtonFreezesLevelAndMenuResumesRestartsOrLeaves() throws Exception {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(1);
        play.tap(80, 650);
        assertTrue(level.getChildScene() instanceof PauseMenuScene);
        assertTrue(FlowSteps.texts(level.getChildScene()).contains("Pause"));
        assertEquals(-1000, level.hudScene.A(), 0);
        assertFalse(level.music.k());
        Object time = FlowSteps.field(level, "timeLeft");
        // timeLeft read through reflection must be equal before and after idling while paused.
        assertEquals(time, FlowSteps.field(play.idle(2).level(), "timeLeft"));
        play.tap(FlowSteps.buttons(level.getChildScene()).get(0));
        assertNull(level.getChildScene());
        assertEquals(0, level.hudScene.A(), 0);
        assertTrue(level.music.k());
        // After resuming, two seconds of idling must lower timeLeft below the paused value.
        assertTrue((int) time > (int) FlowSteps.field(play.idle(2).level(), "timeLeft"));
        // Pausing and tapping chain without idling, so the menu must be attached as soon as the
        // pause tap is made.
        play.tap(80, 650).tap(FlowSteps.buttons(level.getChildScene()).get(1)).idle(4);
        assertNotSame(level, play.level());
        assertEquals(1, play.level().levelIndex);
        // After the restart, the menu is read from the new level, play.level(), not from the old
        // reference.
        play.tap(80, 650).tap(FlowSteps.buttons(play.level().getChildScene()).get(2)).idle(2);
        assertTrue(play.scene() instanceof LevelSelectScene);
    }
}
