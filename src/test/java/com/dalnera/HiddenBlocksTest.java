/*
 * On level 8, jumps under hidden blocks and checks the found count, the extra coin, the
 * first-found achievement and the hiddenFound preference. After the second find powerLevel is 1,
 * and a later item raises it to 2. The last jump, at 448, must turn off the body of the block at
 * index 1 of hiddenBlocks.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.badlogic.gdx.physics.box2d.Body;
import com.dalnera.entity.HiddenBlockBase;
import com.dalnera.level.LevelScene;
import com.freeandroidgames.superwomen.R;
import com.google.android.gms.games.Games;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiddenBlocksTest {

    @Test
    public void hiddenBlocksAreFoundFromBelowAndAMushroomWhenBigGivesTheFlower() throws Exception {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(8);
        int coins = level.coins;
        // Jumping right after walkTo(640) hits the block from below, and coins + 1 shows that this
        // first block adds a coin.
        play.walkTo(640).jump(0.3);
        assertEquals(1, level.hiddenBlocksFound);
        assertEquals(coins + 1, level.coins);
        assertTrue(Games.Achievements.unlocked.containsKey(play.activity.getString(R.string.achievement_first_hidden_block_found)));
        assertTrue(level.levelPrefs.getBoolean("hiddenFound", false));
        play.walkTo(512).jump(0.3).walkTo(800);
        assertEquals(2, level.hiddenBlocksFound);
        assertEquals(1, level.player.powerLevel);
        play.walkTo(960).jump(0.3).walkTo(840).key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D).jump(0.4);
        assertEquals(2, level.player.powerLevel);
        // found left of the block at 512, the block at 448 joins it: one merged body, 512's own one is off
        Body own = ((List<HiddenBlockBase>) FlowSteps.field(level, "hiddenBlocks")).get(1).body;
        play.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_D).walkTo(448).jump(0.3);
        assertEquals(3, level.hiddenBlocksFound);
        assertFalse(own.isActive());
    }
}
