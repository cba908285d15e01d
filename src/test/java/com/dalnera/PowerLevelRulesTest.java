/*
 * Checks the player's power levels in level 2 when a flower state is saved. The saved power
 * carries into the level. An enemy hit drops it straight to 0 while the player blinks unhurt. A
 * later hit on the small player kills them and opens the game-over scene.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.dalnera.level.GameOverScene;
import com.dalnera.level.LevelScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerLevelRulesTest {

    @Test
    public void flowerCarriesToTheNextLevelAHitMakesItSmallAndASmallHitKills() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        // The power state is committed before startLevel, so the level already sees power level 2
        // when it starts; playerStateInLevel is written alongside it.
        play.activity.getSharedPreferences("levels", 0).edit().putInt("playerState", 2).putInt("playerStateInLevel", 1).commit();
        LevelScene level = play.startLevel(2);
        assertEquals(2, level.player.powerLevel);
        // D stays held for the rest of the test, so the player keeps walking into whatever lies
        // ahead; each wait loop gives up after 100 steps of 0.1 s, or 10 s of game time.
        play.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D);
        for (int i = 0; i < 100 && level.player.powerLevel == 2; i++) {
            play.idle(0.1);
        }
        assertEquals("the snail takes the flower", 0, level.player.powerLevel);
        play.idle(0.5);
        // Half a second after the hit the player is dying but not dead, the blinking state in
        // which a second hit is not taken; 2.1 s after the hit, dying has ended.
        assertTrue("no second hit while blinking", level.player.dying && !level.player.dead);
        play.idle(1.6);
        assertFalse(level.player.dying);
        for (int i = 0; i < 100 && !level.player.dead; i++) {
            play.idle(0.1);
        }
        assertTrue("the turtle kills the small player", level.player.dead);
        play.idle(3);
        assertTrue(level.getChildScene() instanceof GameOverScene);
    }
}
