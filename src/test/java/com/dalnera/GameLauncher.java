package com.dalnera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric is the host. It builds GameActivity as Android would, lets the engine run, and prints each scene it shows. */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    @Test
    public void run() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        Object shown = null;
        // Runs for the "seconds" system property, default 6, in 100 ms steps: 60 steps by default.
        for (int i = 0; i < Integer.getInteger("seconds", 6) * 10; i++) {
            Object scene = activity.l_2.getScene();
            // A scene is printed only when it changes, so each switch shows once.
            if (scene != shown) {
                System.out.println("scene: " + (scene == null ? "none" : scene.getClass().getSimpleName()));
                shown = scene;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
