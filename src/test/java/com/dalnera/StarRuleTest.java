package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.dalnera.level.LevelScene;
import com.freeandroidgames.superwomen.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarRuleTest {

    @Test
    public void starsFromShareOfMaxAndPointsListOneScoreStarsEntryPerLevelOfTheWorld() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(1);
        SharedPreferences levels = play.activity.getSharedPreferences("levels", 0);
        // a score below 40 still ends the panel's count-up with the high score line
        level.levelCompleteScene.onLevelComplete(level, level.camera, 41, 0, 1000, 0, 0, 0, 0);
        // 0.5 s lets the count-up finish before the panel text is read.
        assertTrue(FlowSteps.texts(play.idle(0.5).level().levelCompleteScene).contains(play.activity.getString(R.string.highscore) + " 0|"));
        int[][] completions = {{1, 599}, {2, 600}, {3, 799}, {4, 800}, {2, 750}, {4, 700}, {21, 100}};
        for (int[] done : completions) {
            level.levelCompleteScene.onLevelComplete(level, level.camera, done[0], done[1], 1000, 0, 0, 0, 0);
        }
        // first completion and a better score later: 2 stars from 60%, 3 from 80%; a worse one keeps the entry
        assertEquals("599,1;750,2;799,2;800,3;", levels.getString("points0", ""));
        // Level 21 is written under points1, levels 1 to 4 under points0.
        assertEquals("100,1;", levels.getString("points1", ""));
    }
}
