/*
 * Drives level 56 with scripted walking, jumping and key presses to hit bonus blocks. It then
 * checks the coin count, score, power level, star flag and broken-block count. The coin and score
 * figures are read after the first approach, so the assertions are relative to those starting
 * values.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.dalnera.level.LevelScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BonusBlocksTest {

    @Test
    public void bonusBlocksGiveCoinsDiamondMushroomAndStarAndBigBreaksBricks() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(56);
        play.walkTo(1344).jump(0.3).walkTo(1408);
        // These starting values make the checks below independent of any coins or score earned
        // earlier in the level.
        int coins = level.coins;
        int score = level.score;
        play.jump(0.3);
        assertEquals("coin from the brick", coins + 1, level.coins);
        // A KEYCODE_D press is sent before the higher jump that reaches the second block.
        play.walkTo(1280).jump(0.3).walkTo(1150).key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D).jump(0.4);
        play.walkTo(1900);
        assertEquals("mushroom caught", 1, level.player.powerLevel);
        // One coin from the brick plus four coins on the ground gives coins + 5.
        assertEquals("four coins on the ground", coins + 5, level.coins);
        // The expected gain is 50 + 350 + 100 + 4 × 50 = 700 on top of the starting score.
        assertEquals("brick coin, diamond, mushroom, coins", score + 50 + 350 + 100 + 4 * 50, level.score);
        play.walkTo(2112).jump(0.3).walkTo(1980).key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D).jump(0.4).walkTo(2300);
        assertTrue("star picked", level.player.starPower);
        play.walkTo(2176).jump(0.3);
        // The last jump hits a brick after the star is picked up, and exactly one block must be
        // counted as destroyed.
        assertEquals(1, level.blocksDestroyed);
    }
}
