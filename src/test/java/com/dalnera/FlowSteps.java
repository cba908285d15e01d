package com.dalnera;

import android.view.KeyEvent;
import com.dalnera.level.LevelScene;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Steps the flow tests share: walking right, the texts and buttons an entity shows, hidden fields. */
final class FlowSteps {

    /** Holds D until x is passed, the finish is reached or the player dies; jumps when blocked. */
    static LevelScene walkTo(Play play, float x) {
        LevelScene level = play.level();
        play.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D);
        // At most 400 steps of 0.1 s, 40 simulated seconds; reaching the finish or dying also ends
        // the walk, so callers can assert either.
        for (int i = 0; i < 400 && level.player.z() < x && !level.finishReached && !level.player.dead; i++) {
            float last = level.player.z();
            // Less than 1 of progress in a step counts as blocked.
            if (play.idle(0.1).level().player.z() - last < 1) {
                play.jump(0.4);
            }
        }
        // D is released whichever way the loop ended.
        play.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_D);
        return level;
    }

    static String texts(org.andengine.c.a_2 entity) {
        // Only b_2 entities add their text, each followed by "|"; the rest contribute just their
        // children.
        StringBuilder all = new StringBuilder(entity instanceof org.andengine.c.f.b_2 ? entity + "|" : "");
        for (int i = 0; i < entity.M(); i++) {
            all.append(texts((org.andengine.c.a_2) entity.c(i)));
        }
        return all.toString();
    }

    /** The buttons in the entity and its children, in the order they were attached. */
    static List<Object> buttons(org.andengine.c.a_2 entity) {
        List<Object> all = new ArrayList<>();
        for (int i = 0; i < entity.M(); i++) {
            // A c child is taken as a whole; its own children are not searched.
            all.addAll(entity.c(i) instanceof org.andengine.c.e.c ? List.of(entity.c(i)) : buttons((org.andengine.c.a_2) entity.c(i)));
        }
        return all;
    }

    static Object field(Object owner, String name) throws Exception {
        // The loop has no end test: a name found nowhere up the chain makes type null, and
        // getDeclaredField then throws a NullPointerException.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
    }
}
