/*
 * In level 64, jumping on the turtle near x 1504 puts it in its shell for 100 points. Landing on
 * the still shell kicks it sliding. The sliding shell then kills the crab near x 2016 while the
 * player survives.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.enemy.Enemy;
import com.dalnera.level.LevelScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StompRuleTest {

    @Test
    public void stompShellsTheTurtleTheShellIsKickedAndKnocksOffTheCrab() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        LevelScene level = play.startLevel(64);
        Enemy turtle = (Enemy) EnemiesTest.find(level, "TurtleEnemy", 1504);
        Enemy crab = (Enemy) EnemiesTest.find(level, "SpikeEnemy", 2016);
        play.walkTo(900);
        // The player stands near x 900 while the turtle moves in; the wait ends once it is within
        // 100 px, so the 0.2 s jump comes down on it.
        while (turtle.z() - level.player.z() > 100) {
            play.idle(0.05);
        }
        int score = level.score;
        play.jump(0.2);
        assertTrue("in its shell", !turtle.dead && turtle.aM == turtle.ac() - 1);
        assertEquals(score + 100, level.score);
        play.idle(1);
        // After a second the shell is sliding and has moved to above x 1100, away from where the
        // player landed.
        assertTrue("landing on the still shell kicks it away", turtle.sliding && turtle.z() > 1100);
        play.walkTo(1400).idle(1);
        assertTrue("the sliding shell knocks off the crab", crab.dead && !level.player.dead);
    }
}
