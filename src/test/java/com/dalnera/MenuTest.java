/*
 * Checks the main menu's three buttons. Exit at 320,130 calls System.exit(0), and Options at
 * 880,130 attaches an OptionsScene as a child. Play at 600,130 shows level select once the overlay
 * has been closed with 600,142.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.level.GameMenuScene;
import com.dalnera.level.LevelSelectScene;
import com.dalnera.levelresult.OptionsScene;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Runs the step with System.exit trapped; gives the status the game tried to exit with, or null. */
    static Integer exitStatus(Runnable step) {
        // A one-cell array lets the anonymous manager write the status; it stays null if the step
        // never exits.
        Integer[] status = {null};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit, so the JVM running the tests keeps going, and the empty
                // catch below absorbs the exception.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            step.run();
        } catch (SecurityException trapped) {
        } finally {
            // The manager is removed in finally so later code runs without it, even when the step
            // fails.
            System.setSecurityManager(null);
        }
        return status[0];
    }

    @Test
    public void exitExitsOptionsOpensOverlayPlayShowsLevelSelect() {
        Play play = new Play().toMenu();
        assertEquals(Integer.valueOf(0), exitStatus(() -> play.tap(320, 130)));
        GameMenuScene menu = (GameMenuScene) play.scene();
        play.tap(880, 130);
        assertTrue(menu.getChildScene() instanceof OptionsScene);
        play.tap(600, 142).tap(600, 130).idle(1);
        assertTrue(play.scene() instanceof LevelSelectScene);
    }
}
