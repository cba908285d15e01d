/*
 * Checks that starting a level turns each purchased-item flag into its effect: power level 2, star
 * power, and the first hidden block shown with an active body. All four flags are then set back to
 * false, so they apply only once.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.dalnera.entity.HiddenBlockBase;
import com.dalnera.level.LevelScene;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchasedItemsTest {

    @Test
    public void levelStartAppliesPurchasedItemsOnceAndClearsThem() throws Exception {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        // The flags are committed before startLevel, so they are already stored when the level
        // starts.
        SharedPreferences billing = play.activity.getSharedPreferences("in_app_billing_prefs", 0);
        billing.edit().putBoolean("mushroom", true).putBoolean("flower", true).putBoolean("star", true)
                .putBoolean("hidden_block", true).commit();
        LevelScene level = play.startLevel(2);
        assertEquals(2, level.player.powerLevel);
        assertTrue(level.player.starPower);
        HiddenBlockBase hidden = ((List<HiddenBlockBase>) FlowSteps.field(level, "hiddenBlocks")).get(0);
        assertTrue(hidden.isVisible() && hidden.body.isActive());
        // A TreeMap sorts the keys, so the expected string does not depend on the order the
        // preferences map returns.
        assertEquals("{flower=false, hidden_block=false, mushroom=false, star=false}", new java.util.TreeMap<>(billing.getAll()).toString());
    }
}
