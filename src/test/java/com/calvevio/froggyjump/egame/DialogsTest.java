/*
 * Checks the game's static message helpers: a plain alert, a toast, a custom stars dialog kept in
 * DialogCommandWrapper.dialog, the connect prompt from checkConnection, and confirmation dialogs
 * that run a command only from their positive button. Each helper posts to the main looper, so
 * every test drains it before reading what was shown.
 */
package com.calvevio.froggyjump.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** Messages and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends GameTest {

    /**
     * Text of a TextView inside a custom dialog's layout; an id absent from that layout makes
     * getText throw a NullPointerException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void alertToastAndStarsDialog() {
        launch();
        FroggyJumpX.ShowAlert("Saved!");
        FroggyJumpX.makeToast("Level up", false);
        idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved!", shadowOf(alert).getMessage().toString());
        assertEquals("Ok", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());

        // The stars warning is a custom layout held in the shared DialogCommandWrapper.dialog
        // field, which its button both dismisses and sets back to null.
        FroggyJumpX.warnUserToClearStars();
        idle();
        Dialog stars = DialogCommandWrapper.dialog;
        TextView title = stars.findViewById(R.id.TextViewTitle);
        assertEquals("不好!", title.getText().toString());
        assertEquals(Color.YELLOW, title.getCurrentTextColor());
        assertTrue(text(stars, R.id.TextView01).startsWith("您失去了星星！"));
        assertEquals("好的", text(stars, R.id.Button01));
        stars.findViewById(R.id.Button01).performClick();
        assertFalse(stars.isShowing());
        assertNull(DialogCommandWrapper.dialog);
    }

    @Test
    public void checkConnectionAsksToConnectWhenOffline() {
        launch();
        // Online the check answers true and leaves the shared field null; after goOffline it
        // answers false and posts the connect prompt, which can only be read once the looper is
        // idle.
        assertTrue(FroggyJumpX.checkConnection());
        idle();
        assertNull(DialogCommandWrapper.dialog);

        goOffline();
        assertFalse(FroggyJumpX.checkConnection());
        idle();
        assertEquals("青蛙说..", text(DialogCommandWrapper.dialog, R.id.TextViewTitle));
        assertEquals("请连接网络！", text(DialogCommandWrapper.dialog, R.id.TextView01));
    }

    @Test
    public void confirmationDialogRunsItsCommandOnlyOnConfirm() {
        FroggyJumpX game = launch().get();
        AtomicInteger runs = new AtomicInteger();
        Runnable command = runs::incrementAndGet;

        // Two dialogs share one command: the negative button must not run it, while the positive
        // runs it exactly once and dismisses its dialog.
        AlertDialog dismissed = (AlertDialog) DialogCommandWrapper.createConfirmationDialog(game, "Buy?", "Yes", "No", command);
        dismissed.show();
        dismissed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, runs.get());
        AlertDialog confirmed = (AlertDialog) DialogCommandWrapper.createConfirmationDialog(game, "Buy?", "Yes", "No", command);
        confirmed.show();
        confirmed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, runs.get());
        assertFalse(confirmed.isShowing());

        // An empty confirm label or a null command both hide the positive button, so such a dialog
        // gives no way to run anything.
        for (AlertDialog noConfirm : new AlertDialog[] {
                (AlertDialog) DialogCommandWrapper.createConfirmationDialog(game, "Buy?", "", "No", command),
                (AlertDialog) DialogCommandWrapper.createConfirmationDialog(game, "Buy?", "Yes", "No", null)}) {
            noConfirm.show();
            assertEquals(View.GONE, noConfirm.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        }
    }
}
