package com.dalnera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.dalnera.level.LevelScene;
import com.dalnera.scene2.SceneManager;
import java.time.Duration;
import org.robolectric.Robolectric;

/** Drives GameActivity as a player would: touches on its view in camera coordinates, keys, and game time. */
final class Play {

    /**
     * Each Play builds and resumes its own activity, so every test starts from a fresh launch.
     */
    final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

    /** Lets the given seconds of game time pass. */
    Play idle(double seconds) {
        // Game time passes only here. idleFor moves the main looper's clock and runs what falls
        // due; SystemClock.uptimeMillis moves with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        return this;
    }

    /** Splash, then the main menu. */
    Play toMenu() {
        // 2.5 s covers the splash.
        return idle(2.5);
    }

    Object scene() {
        return activity.l_2.getScene();
    }

    Object current() {
        return SceneManager.getInstance().currentScene;
    }

    LevelScene level() {
        return (LevelScene) SceneManager.getInstance().currentScene;
    }

    /** Starts level n as its button on the level select does, and waits until the intro is over. */
    LevelScene startLevel(int n) {
        // Skips tapping the level button; the 4 s after it cover the intro.
        SceneManager.getInstance().loadLevel(activity.l_2, n);
        idle(4);
        return level();
    }

    /** A touch at (x, y) in camera coordinates (y up), through the activity's view. */
    Play touch(int action, float x, float y) {
        // The content view's first child receives the touches.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // x is scaled from the 1200 wide camera, and y is flipped because the camera's y points
        // up. On a 600 × 352 view, camera (1104, 224) becomes (552, 240).
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x / 1200f * view.getWidth(),
                at[1] + (704f - y) / 704f * view.getHeight(), 0);
        activity.dispatchTouchEvent(event);
        // The event goes back to the pool and is not used after dispatch.
        event.recycle();
        return idle(0.05);
    }

    Play tap(float x, float y) {
        return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the centre of an entity, wherever it is shown: on the HUD or in the scene. */
    Play tap(Object entity) {
        float[] box = ((org.andengine.c.a_2) entity).sceneBox();
        float x = (box[0] + box[2]) / 2, y = (box[1] + box[3]) / 2;
        org.andengine.c.a_2 root = (org.andengine.c.a_2) entity;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        // HUD entities are already in camera coordinates. Scene entities are shifted by the
        // camera's lower corner: with xMin 800, scene x 1000 is tapped at 200.
        if (!(root instanceof org.andengine.b.a.a.a_2)) {
            x -= activity.l_2.getCamera().getXMin();
            y -= activity.l_2.getCamera().getYMin();
        }
        return tap(x, y);
    }

    Play key(int action, int code) {
        activity.dispatchKeyEvent(new KeyEvent(action, code));
        return idle(0.05);
    }

    Play press(int code) {
        return key(KeyEvent.ACTION_DOWN, code).key(KeyEvent.ACTION_UP, code);
    }

    /** Walks with the D or A key until the player stops near x (it slides about 16 px after the release). */
    Play walkTo(float x) {
        boolean right = level().player.z() < x;
        int code = right ? KeyEvent.KEYCODE_D : KeyEvent.KEYCODE_A;
        key(KeyEvent.ACTION_DOWN, code);
        // Stops 16 short because the player slides on after the release. The limit of 1000 steps
        // of 0.02 s ends the walk after 20 s if the player is blocked.
        for (int i = 0; i < 1000 && (right ? level().player.z() < x - 16 : level().player.z() > x + 16); i++) {
            idle(0.02);
        }
        // The 0.5 s lets the slide finish.
        return key(KeyEvent.ACTION_UP, code).idle(0.5);
    }

    /** Holds the jump half of the right HUD panel (its on-screen centre at 1104,224) for the given seconds. */
    Play jump(double seconds) {
        touch(MotionEvent.ACTION_DOWN, 1104, 224).idle(seconds);
        // One second after the release lets the player land.
        return touch(MotionEvent.ACTION_UP, 1104, 224).idle(1);
    }

    /** The number a HUD text shows under its label (R.string.score, time or coins). */
    int hud(int label) {
        // The label, a newline, then the number, as in "Time\n52".
        String prefix = activity.getString(label) + "\n";
        for (int i = 0; i < level().hudScene.M(); i++) {
            if (level().hudScene.c(i).toString().startsWith(prefix)) {
                return Integer.parseInt(level().hudScene.c(i).toString().substring(prefix.length()));
            }
        }
        // No HUD text carries this label.
        throw new AssertionError(prefix);
    }
}
