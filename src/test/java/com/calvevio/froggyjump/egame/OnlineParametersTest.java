/*
 * Seeds the online parameters in shared preferences before launch, then checks what the resume
 * inside that launch makes of them: extra engine switches, the auto-update call and where the
 * more-games page is shown. Keys combine the channel name with the parameter name, and some of
 * them also carry a suffix.
 */
package com.calvevio.froggyjump.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The online switches and the auto-update, read on resume. */
@RunWith(RobolectricTestRunner.class)
public class OnlineParametersTest extends GameTest {

    @Test
    public void evaluationOffAndCommonUpdateUrl() throws Exception {
        // With these values the launch adds switchEvaluation, a second switchMoregame and
        // switchData after the default pair, and the forced update takes the common URL because
        // the channel URL is empty.
        setOnlineParameter("telecom3_ps_1.0", "off");
        setOnlineParameter("telecom3_openupdate_1.0", "on");
        setOnlineParameter("telecom3_forceupdate_1.0", "true");
        setOnlineParameter("telecom3_offical_url", new String("")); // empty, as a server's answer gives it: not the literal
        setOnlineParameter("common_offical_url", "http://update.example/common");
        // Music reported as active by the audio service is what isMusicPlaying answers further
        // down.
        shadowOf((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
        launch();

        assertEquals(Arrays.asList("switchStatement(1)", "switchMoregame(1)",
            "switchEvaluation(0)", "switchMoregame(1)", "switchData(0,0)"), engineCalls());
        // The update is saved as update.apk at the root of external storage, compared here in
        // canonical form.
        String apk = Environment.getExternalStorageDirectory().getCanonicalFile() + "/update.apk";
        assertEquals(Arrays.asList("autoUpdate http://update.example/common force=true to " + apk), logged("AriesGame"));
        assertTrue(FroggyJumpX.isMusicPlaying());
        // With this setup the more-games call opens the SNS page and leaves the community SDK
        // untouched.
        FroggyJumpX.tapjoyShowMoreGames();
        assertTrue(logged("AriesGamesSNS").contains("ariesGamesSns page 2"));
        assertTrue(logged("Aries4GameCommunity").isEmpty());
    }

    @Test
    public void channelUpdateUrlAndOpenDialogCancelledOnResume() {
        setOnlineParameter("telecom3_openupdate_1.0", "on");
        setOnlineParameter("telecom3_offical_url", "http://update.example/telecom3");
        ActivityController<FroggyJumpX> game = launch();

        assertEquals(Arrays.asList("switchStatement(1)", "switchMoregame(1)"), engineCalls());
        // A non-empty channel URL is used instead of the common one, and without the force key the
        // update is not forced.
        assertTrue(logged("AriesGame").get(0).startsWith("autoUpdate http://update.example/telecom3 force=false"));
        assertFalse(FroggyJumpX.isMusicPlaying());
        FroggyJumpX.tapjoyShowMoreGames();
        assertEquals(Arrays.asList("showMoreGamesPage"), logged("Aries4GameCommunity"));

        FroggyJumpX.warnUserToClearStars();
        idle();
        Dialog dialog = DialogCommandWrapper.dialog;
        assertTrue(dialog.isShowing());
        // A pause followed by a resume dismisses the dialog that is open.
        game.pause().resume();
        assertFalse(dialog.isShowing());
    }
}
