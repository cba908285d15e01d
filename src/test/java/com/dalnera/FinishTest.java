/*
 * Finishes level 75 and checks the level-complete panel and what finishing records. It checks the
 * score string saved under points3 and the star2 tile. It also checks the score in
 * Games.Leaderboards.scores, the coin count in Games.Achievements.increments, and one interstitial
 * shown. Then it tries the panel's three buttons in turn, and each try needs a fresh run to the
 * castle.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalnera.level.LevelScene;
import com.dalnera.level.LevelSelectScene;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinishTest {

    /** Walks level 75 to the castle and waits for the panel; returns its Replay, Level select and Next buttons. */
    static List<Object> finish(Play play) throws Exception {
        LevelScene level = FlowSteps.walkTo(play, 5000);
        assertTrue(level.finishReached);
        // walkTo returns once finishReached is set; the panel is expected to be attached to the
        // level six seconds later.
        play.idle(6);
        assertSame(level, level.levelCompleteScene.getParent());
        return FlowSteps.buttons(level.levelCompleteScene);
    }

    @Test
    public void castleOpensPanelSavesScoreAndStarsAndButtonsLead() throws Exception {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(75);
        List<Object> buttons = finish(play);
        // The score stays under 60% of levelPoints, and the saved entry uses the same
        // score,number; form that LevelSelectTest writes to points0.
        assertTrue(level.score < level.levelPoints * 0.6f);
        assertEquals(level.score + ",1;", play.activity.getSharedPreferences("levels", 0).getString("points3", ""));
        assertEquals(1, ((org.andengine.c.e.f) FlowSteps.field(level.levelCompleteScene, "star2")).aM);
        assertEquals(List.of((long) level.score), Games.Leaderboards.scores.get("leaderboard_total_score"));
        assertEquals(level.coins, (int) Games.Achievements.increments.get("achievement_100_coins_collected"));
        assertEquals(1, ((InterstitialAd) FlowSteps.field(play.activity, "interstitialAd")).timesShown);
        // Replay builds a new LevelScene with the same levelIndex of 75.
        play.tap(buttons.get(0)).idle(4);
        assertNotSame(level, play.level());
        assertEquals(75, play.level().levelIndex);
        play.tap(finish(play).get(1)).idle(2);
        assertTrue(play.scene() instanceof LevelSelectScene);
        play.startLevel(75);
        // Next moves on to levelIndex 76.
        play.tap(finish(play).get(2)).idle(4);
        assertEquals(76, play.level().levelIndex);
    }
}
