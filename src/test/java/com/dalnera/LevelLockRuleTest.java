/*
 * Checks which level buttons LevelSelectScene shows as open for the saved progress. Each 4000,1;
 * entry in points0 counts as one finished level, and the level after the last one is open. Twenty
 * finished levels also move levelLayer to -1200. world_unlocked1 in levels opens level 21, and
 * world_unlocked2 in in_app_billing_prefs on its own opens level 41 besides level 1. BACK returns
 * to the menu before each case, so select() builds the scene again from the new preferences.
 */
package com.dalnera;

import static com.dalnera.LevelSelectTest.levels;
import static com.dalnera.LevelSelectTest.open;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import com.dalnera.level.LevelSelectScene;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelLockRuleTest {

    /**
     * finished(3) gives 4000,1;4000,1;4000,1;, which opens levels 1 to 4.
     */
    private static String finished(int count) {
        return "4000,1;".repeat(count);
    }

    private static LevelSelectScene select(Play play) {
        return (LevelSelectScene) play.tap(600, 130).idle(1).scene();
    }

    @Test
    public void finishedLevelsOpenTheNextWorldsOpenByBossOrPurchaseFlag() {
        Play play = new Play().toMenu();
        SharedPreferences levelPrefs = play.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        levelPrefs.edit().putString("points0", finished(3)).commit();
        assertEquals(levels(1, 4), open(select(play)));

        play.press(KeyEvent.KEYCODE_BACK).idle(1);
        levelPrefs.edit().putString("points0", finished(20)).commit();
        LevelSelectScene select = select(play);
        assertEquals(levels(1, 20), open(select));
        assertEquals("a finished world shows the next", -1200f, select.levelLayer.z(), 0.01f);

        play.press(KeyEvent.KEYCODE_BACK).idle(1);
        levelPrefs.edit().putBoolean("world_unlocked1", true).commit();
        assertEquals(levels(1, 21), open(select(play)));

        play.press(KeyEvent.KEYCODE_BACK).idle(1);
        // Clearing levels removes points0 and world_unlocked1, so only the billing flag is left to
        // open a level.
        levelPrefs.edit().clear().commit();
        play.activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("world_unlocked2", true).commit();
        assertEquals(List.of(1, 41), open(select(play)));
    }
}
