/*
 * Checks that each listed enemy or platform class is spawned in its level near the expected
 * position. Then, on level 15, it checks three ways an enemy takes effect: a shot kills a worm, a
 * stomp kills a snail, and touching a worm while powered up drops powerLevel to 0. Both kills add
 * 100 to the score. PlatformsTest reuses the helpers all, find and start to locate entities and to
 * switch levels.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.dalnera.enemy.Enemy;
import com.dalnera.level.LevelScene;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {

    /**
     * Collects every descendant depth first, adding each child before its own descendants. The
     * cast assumes every child is an a_2.
     */
    static List<org.andengine.c.a_2> all(org.andengine.c.a_2 entity) {
        List<org.andengine.c.a_2> found = new ArrayList<>();
        for (int i = 0; i < entity.M(); i++) {
            found.add((org.andengine.c.a_2) entity.c(i));
            found.addAll(all((org.andengine.c.a_2) entity.c(i)));
        }
        return found;
    }

    /** The level's entity of the named class (or a subclass of it) within 200 px of x. */
    static org.andengine.c.a_2 find(LevelScene level, String type, float x) {
        for (org.andengine.c.a_2 entity : all(level)) {
            // Names are compared by simple name only, so classes with the same simple name in
            // different packages both match. The first match in all()'s order wins.
            for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
                if (c.getSimpleName().equals(type) && Math.abs(entity.z() - x) < 200) {
                    return entity;
                }
            }
        }
        throw new AssertionError(type + " at " + x);
    }

    /**
     * Disposes the LevelScene being shown before starting the next one; on any other scene it
     * starts the level directly.
     */
    static LevelScene start(Play play, int n) {
        if (play.current() instanceof LevelScene) {
            play.level().disposeScene();
        }
        return play.startLevel(n);
    }

    @Test
    public void everyTypeSpawnsFromItsLevelAndShotStompAndTouchTakeEffect() {
        Play play = new Play().toMenu().tap(600, 130).idle(1);
        // level: type@x of bird, vbird, bee; ffish, spider, spider_white, sea_bomb, octopus, sea_fish; fblock, cactus,
        // snowman; chain, fireball, chain2, saw, skeleton; frog, turtle, worm; hedgehog, snail, crab
        String[] levels = {"5:BirdEnemy@1312,VBirdEnemy@1888,BeeEnemy@2464",
            "6:ElevatorEnemy@1200,SpiderEnemy@1824,SpiderEnemy@2400,MovingPlatform@4512,JumpingEnemy@4736,ScrollingHazard@5056",
            "7:DroppingPlatform@4096,PendulumEnemy@4640,PatrolEnemyBody@5232",
            "10:LaunchingEnemy@992,HazardBase@1456,LaunchingEnemy@2080,FixedPlatform@2592,BossDefeatedBody@3904",
            "28:ChaserEnemy@928,TurtleEnemy@2016,WormEnemy@2912", "11:RollingBall@1312,SnailEnemy@2240,SpikeEnemy@2912"};
        // A spec reads level:Type@x,... so that, for example, 5:BirdEnemy@1312 starts level 5 and
        // requires a BirdEnemy within 200 of 1312.
        for (String spec : levels) {
            LevelScene level = start(play, Integer.parseInt(spec.split(":")[0]));
            for (String enemy : spec.split(":")[1].split(",")) {
                find(level, enemy.split("@")[0], Float.parseFloat(enemy.split("@")[1]));
            }
        }

        // playerState 2 is written before level 15 starts, so the tap at 976,96 can fire, as it
        // does in ControlsTest.
        play.activity.getSharedPreferences("levels", 0).edit().putInt("playerState", 2).putInt("playerStateInLevel", 14).commit();
        LevelScene level = start(play, 15);
        Enemy worm = (Enemy) find(level, "WormEnemy", 928);
        play.tap(976, 96).idle(1);
        assertTrue("shot", worm.dead);
        assertEquals(100, level.score);
        play.walkTo(2700);
        Enemy snail = (Enemy) find(level, "SnailEnemy", 2976);
        // Idles in 0.05 s steps until the snail is within 50 of the player, so the 0.2 s jump
        // lands on it.
        while (snail.z() - level.player.z() > 50) {
            play.idle(0.05);
        }
        int score = level.score;
        play.jump(0.2);
        assertTrue("stomped", snail.dead);
        assertEquals(score + 100, level.score);
        play.walkTo(3330).key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D).jump(0.4).walkTo(4000);
        // A powerLevel of 0 after this walk shows that touching the worm reduced the powered-up
        // player.
        assertEquals("big touched by a worm gets small", 0, level.player.powerLevel);
    }
}
