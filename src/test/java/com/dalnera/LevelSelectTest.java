/*
 * Seeds nine finished levels and checks the level select scene: which buttons are open, the star
 * tiles, and the position of the one e marker. It then checks paging right and left by 1200 and
 * the reset dialog sliding in. Cancelling the dialog leaves the scene as it is, while confirming
 * wipes points0 and rebuilds the scene with only level 1 open. Last, it checks that both the back
 * button and the BACK key return to the menu. LevelLockRuleTest reuses open and levels.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import com.dalnera.level.GameMenuScene;
import com.dalnera.level.LevelSelectScene;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.andengine.c.a_2;
import org.andengine.c.e.f;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

    /** The level numbers whose buttons are not shown locked (tile 2). */
    static List<Integer> open(LevelSelectScene select) {
        // Keeps only children whose simple class name is LevelButton, in child order, so button n
        // - 1 stands for level n.
        List<f> buttons = IntStream.range(0, select.levelLayer.M()).mapToObj(i -> select.levelLayer.c(i))
                .filter(c -> c.getClass().getSimpleName().equals("LevelButton")).map(c -> (f) c).collect(Collectors.toList());
        return IntStream.rangeClosed(1, buttons.size()).filter(n -> buttons.get(n - 1).aM != 2).boxed()
                .collect(Collectors.toList());
    }

    static List<Integer> levels(int from, int to) {
        return IntStream.rangeClosed(from, to).boxed().collect(Collectors.toList());
    }

    /**
     * For f it records each child's aM; for any other type it records z(),A() as a string.
     * getClass() == type matches the exact class only, not subclasses.
     */
    private static List<Object> shown(LevelSelectScene select, Class<?> type) {
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < select.levelLayer.M(); i++) {
            a_2 child = (a_2) select.levelLayer.c(i);
            if (child.getClass() == type) {
                shown.add(type == f.class ? ((f) child).aM : child.z() + "," + child.A());
            }
        }
        return shown;
    }

    /** Where the first level button is: the reset dialog comes into view as the world layer moves down. */
    private static float levelsY(LevelSelectScene select) {
        // Averages entries 1 and 3 of the first world button's sceneBox().
        float[] box = select.worldButtons[0].sceneBox();
        return (box[1] + box[3]) / 2;
    }

    @Test
    public void locksStarsCastlePagingResetAndBack() {
        Play play = new Play().toMenu();
        StringBuilder points = new StringBuilder();
        // Entry i scores 5000 + i, and its second number cycles 1, 2, 3; for example, i = 4 gives
        // 5004,2;.
        for (int i = 0; i < 9; i++) {
            points.append(5000 + i).append(',').append(i % 3 + 1).append(';');
        }
        play.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit()
                .putString("points0", points.toString()).commit();
        LevelSelectScene select = (LevelSelectScene) play.tap(600, 130).idle(1).scene();
        // Nine finished levels open levels 1 to 10.
        assertEquals(levels(1, 10), open(select));
        // The second numbers 1, 2, 3 show as tiles 0, 1, 2, so each tile is the value minus 1.
        assertEquals(List.of(0, 1, 2, 0, 1, 2, 0, 1, 2), shown(select, f.class));
        assertEquals(List.of("900.0,440.0"), shown(select, org.andengine.c.e.e.class));

        // The tap at 1120,370 pages levelLayer to -1200, and 80,370 pages it back to 0.
        play.tap(1120, 370).idle(1.5);
        assertEquals(-1200f, select.levelLayer.z(), 0.01f);
        play.tap(80, 370).idle(1.5);
        assertEquals(0f, select.levelLayer.z(), 0.01f);

        play.tap(1080, 120);
        // The tap at 1080,120 opens the dialog at once, with the buttons' midpoint at -410. The
        // tap at 480,480 cancels, and 0.2 s later the midpoint is back at 590.
        assertEquals(-410f, levelsY(select), 0.01f);
        play.tap(480, 480).idle(0.2);
        assertEquals(590f, levelsY(select), 0.01f);
        // Reopening and tapping 720,480 confirms the reset: points0 is removed and a new
        // LevelSelectScene replaces this one.
        play.tap(1080, 120).tap(720, 480).idle(1);
        assertFalse(play.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).contains("points0"));
        assertNotSame(select, play.scene());
        assertEquals(List.of(1), open((LevelSelectScene) play.scene()));

        // The tap at 120,120 returns to GameMenuScene, and the BACK key does the same from a
        // freshly opened select scene.
        play.tap(120, 120).idle(1);
        assertTrue(play.scene() instanceof GameMenuScene);
        play.tap(600, 130).idle(1).press(KeyEvent.KEYCODE_BACK).idle(1);
        assertTrue(play.scene() instanceof GameMenuScene);
    }
}
