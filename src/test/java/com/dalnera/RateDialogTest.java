/*
 * Checks the back key on the main menu. It shows a dialog whose positive button opens this
 * package's store page and leaves the menu on screen. The neutral and negative buttons both end
 * with exit status 0.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import com.dalnera.level.GameMenuScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * Presses back, asserts the newest dialog is showing, then clicks the given button and idles
     * 0.1 s inside MenuTest.exitStatus, returning what that reports; the test expects null for the
     * button that keeps the menu.
     */
    private static Integer answer(Play play, int button) {
        play.press(KeyEvent.KEYCODE_BACK);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return MenuTest.exitStatus(() -> {
            dialog.getButton(button).performClick();
            play.idle(0.1);
        });
    }

    @Test
    public void backKeyAsksToRateYesOpensStorePageOtherAnswersExit() {
        Play play = new Play().toMenu();
        assertEquals(null, answer(play, AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(play.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + play.activity.getPackageName(), store.getDataString());
        assertTrue(play.scene() instanceof GameMenuScene);
        // The dialog is dismissed by each answer, so answer presses back again to bring up a new
        // one for every button.
        assertEquals(Integer.valueOf(0), answer(play, AlertDialog.BUTTON_NEUTRAL));
        assertEquals(Integer.valueOf(0), answer(play, AlertDialog.BUTTON_NEGATIVE));
    }
}
