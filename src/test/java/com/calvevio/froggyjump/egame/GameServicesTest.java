/*
 * Calls the game's static service hooks after a launch and reads their effects from the analytics,
 * ranking and community log tags or from shadowed system services. The device ID test walks the ID
 * sources in turn by clearing one at a time.
 */
package com.calvevio.froggyjump.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;

/** Analytics, scores and community, device facts. */
@RunWith(RobolectricTestRunner.class)
public class GameServicesTest extends GameTest {

    @Test
    public void analyticsHitsAreDispatched() {
        launch();
        FroggyJumpX.trackEvent("game", "jump", "level1", 3);
        FroggyJumpX.trackPage("/menu");
        idle();
        // The launch itself starts the analytics session, so that entry comes first, followed by
        // the event and the page view in call order.
        assertEquals(Arrays.asList("startNewSession UA-00000000-0", "UA-00000000-0 event game / jump / level1 / 3",
            "UA-00000000-0 pageview /menu"), logged("GoogleAnalyticsTracker"));
    }

    @Test
    public void scoresAndCommunity() {
        launch();
        FroggyJumpX.onUploadScore(1234);
        // The trailing space in the expected entry is part of the logged text.
        assertEquals(Arrays.asList("updateCollectRankRecord 1234 "), logged("AriesGamesUpdateCurrency"));
        FroggyJumpX.noScoreloop();
        assertFalse(FroggyJumpX.isScoreloopRunning());
        FroggyJumpX.resetScores();
        assertEquals(-2, FroggyJumpX.getGreeHighScore(0));
        assertEquals(-2, FroggyJumpX.getGreeHighScore(2));
        assertEquals(0, FroggyJumpX.getGreeHighScore(5));
    }

    @Test
    public void deviceIdTakesTheFirstIdThereIs() {
        launch();
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // A telephony device ID comes first, prefixed TEL; clearing it falls through to
        // ANDROID_ID, which comes back as AID plus 32 hex digits rather than the raw id; clearing
        // that as well leaves an HWI id of 13 digits.
        shadowOf(telephony).setDeviceId("356938035643809");
        assertEquals("TEL356938035643809", FroggyJumpX.GetDeviceID());
        shadowOf(telephony).setDeviceId(null);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        assertEquals("AID900150983CD24FB0D6963F7D28E17F72", FroggyJumpX.GetDeviceID());
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertTrue(FroggyJumpX.GetDeviceID().matches("HWI[0-9]{13}"));
    }

    @Test
    public void deviceFacts() {
        RuntimeEnvironment.setQualifiers("w320dp-h480dp-mdpi");
        launch();
        // Only the leading numeric part of the release is kept, so 4.0.3-rc1 is reported as 4.0.3.
        ShadowBuild.setVersionRelease("4.0.3-rc1");
        assertEquals("4.0.3", FroggyJumpX.GetDeviceInfo());
        // An mdpi screen of 320 by 480 dp is expected to give a scale factor of exactly 1.5.
        assertEquals(1.5f, FroggyJumpX.getDisplaySizeScaleFactor(), 0f);
        assertTrue(FroggyJumpX.isNetworkAvailable());
        goOffline();
        assertFalse(FroggyJumpX.checkConnection_());

        // The icon is wanted only inside a window of the clock: false at the real time of the run,
        // true at the first pinned instant and false again at the later one.
        assertFalse(FroggyJumpX.needSoccerCupIcon());
        SystemClock.setCurrentTimeMillis(1339718400000L); // 15 June 2012
        assertTrue(FroggyJumpX.needSoccerCupIcon());
        SystemClock.setCurrentTimeMillis(1341187200000L); // 2 July 2012
        assertFalse(FroggyJumpX.needSoccerCupIcon());
    }
}
