/*
 * Presses back once on a freshly launched game for each channel and checks which exit path
 * follows: the SDK's exit question, a store's exit screen, nothing, or a press-again toast.
 * Several launches run within one test, so counts of logged calls and toasts add up over every
 * launch before them.
 */
package com.calvevio.froggyjump.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The back key per channel. Paths that end in System.exit are followed up to the question or toast. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest extends GameTest {

    /**
     * Sends one back key-down and drains the main looper, so any dialog or toast that the key
     * posts has been shown before the caller looks.
     */
    private static FroggyJumpX pressBack(String channel) {
        FroggyJumpX game = launch(channel).get();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        return game;
    }

    private static AlertDialog question() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit the game?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void sdkChannelsAskTheSdksExitQuestion() {
        for (String channel : new String[] {"telecom3", "cmcc", "uc"}) {
            FroggyJumpX game = pressBack(channel);
            question().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(game.isFinishing());
        }
        // Three channels pressed back above, so the exit SDK was asked three times, and declining
        // left each game running.
        assertEquals(3, Collections.frequency(logged("Aries4GameBasic"), "exitGame"));
    }

    @Test
    public void storeChannelsShowTheirExitScreens() {
        FroggyJumpX game = pressBack("qihoo");
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
        // The second store's question is only checked to appear and is left unanswered, so the log
        // ends with one exit call for each store.
        pressBack("anzhi");
        question();
        assertEquals(Arrays.asList("do360Exit", "doAnzhiExit"), logged("Aries4AttachUtils"));
    }

    @Test
    public void otherChannelsWantASecondPressWithinTwoSeconds() {
        // On these two channels a first press shows neither a question nor a toast.
        pressBack("oppo");
        pressBack("xiaomi");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, ShadowToast.shownToastCount());

        // The clock is pinned so that the first press falls at a known time and shows the
        // press-again toast.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        FroggyJumpX game = pressBack("baidu");
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        // 2500 ms later is past the two-second window, so this press counts as a first press again
        // and shows a second toast instead of exiting.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 2500);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
