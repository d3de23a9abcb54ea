/*
 * Checks openLink, which sends a link either to the browser as a VIEW intent or into the game's
 * web view dialog held in DialogCommandWrapper.dialog, and openFacebookPage. The web view tests
 * drive the dialog's buttons and its chrome client by hand and wait in real time for the close
 * after the delay passed to openLink.
 */
package com.calvevio.froggyjump.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Links open in the browser or in the game's web view dialog. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest extends GameTest {

    /**
     * Pops the next activity started from the application, or null when none is left, so each call
     * sees only newer intents.
     */
    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void linksOpenInTheBrowserOrInTheWebView() {
        launch();
        FroggyJumpX.openLink("example.org/page", 0);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.org/page", browser.getDataString());
        FroggyJumpX.openLink("https://example.org/secure", 0);
        assertEquals("https://example.org/secure", nextStarted().getDataString());
        // An empty link opens neither the browser nor a dialog.
        FroggyJumpX.openLink("", 0);
        idle();
        assertNull(nextStarted());
        assertNull(DialogCommandWrapper.dialog);

        FroggyJumpX.openLink("studio.example/news", 0);
        idle();
        assertNull(nextStarted());
        Dialog dialog = DialogCommandWrapper.dialog;
        assertTrue(dialog.isShowing());
        assertEquals("Froggy Jump", ((TextView) dialog.findViewById(R.id.webview_title)).getText().toString());
        assertEquals("http://studio.example/news",
            shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void webViewShowsProgressWalksHistoryAndClosesAfterTimeout() throws Exception {
        launch();
        FroggyJumpX.openLink("studio.example/news", 100);
        idle();
        Dialog dialog = DialogCommandWrapper.dialog;
        WebView web = dialog.findViewById(R.id.webview);
        ShadowWebView shadowWeb = shadowOf(web);
        ProgressBar progress = dialog.findViewById(R.id.progressBar1);
        TextView title = dialog.findViewById(R.id.webview_title);

        // Two history entries give the back and forward buttons something to walk; the shadow only
        // counts their calls.
        shadowWeb.pushEntryToHistory("http://studio.example/news");
        shadowWeb.pushEntryToHistory("http://studio.example/news/1");
        dialog.findViewById(R.id.webviewBackButton).performClick();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        dialog.findViewById(R.id.webviewForwardButton).performClick();
        assertEquals(1, shadowWeb.getGoForwardInvocations());

        // While loading, the progress bar shows the percentage in place of the title, and at 100
        // the two swap back.
        shadowWeb.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        assertEquals(View.GONE, title.getVisibility());
        shadowWeb.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
        // Waits up to about five seconds of real time for the 100 ms close to clear the shared
        // field, then drains the looper so the dismissal is applied.
        for (int i = 0; i < 250 && DialogCommandWrapper.dialog != null; i++) {
            Thread.sleep(20);
        }
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aClosedWebViewsTimeoutLeavesTheNextDialogOpen() throws Exception {
        launch();
        FroggyJumpX.openLink("studio.example/news", 100);
        idle();
        Dialog web = DialogCommandWrapper.dialog;
        WebView view = web.findViewById(R.id.webview);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        web.findViewById(R.id.webviewCloseButton).performClick();
        FroggyJumpX.warnUserToClearStars();
        idle();
        Dialog next = DialogCommandWrapper.dialog;
        // Sleeping 600 ms outlasts the 100 ms delay of the closed web view, and the stars dialog
        // must still be the one shown and stored.
        Thread.sleep(600);
        idle();
        assertTrue(next.isShowing());
        assertSame(next, DialogCommandWrapper.dialog);
    }

    @Test
    public void withoutNetworkTheWebViewIsAWarning() {
        launch();
        // Offline, the link opens a warning dialog in place of the web view.
        goOffline();
        FroggyJumpX.openLink("studio.example/news", 0);
        idle();
        Dialog warning = DialogCommandWrapper.dialog;
        assertEquals("Warning", ((TextView) warning.findViewById(R.id.TextViewTitle)).getText().toString());
        assertEquals("No internet connection available!",
            ((TextView) warning.findViewById(R.id.TextView01)).getText().toString());
    }

    @Test
    public void facebookPageOpensInTheAppWhenInstalled() {
        launch();
        FroggyJumpX.openFacebookPage();
        assertTrue(nextStarted().getDataString().startsWith("https://www.facebook.com/"));
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app().getPackageManager()).installPackage(facebook);
        FroggyJumpX.openFacebookPage();
        assertTrue(nextStarted().getDataString().startsWith("fb://profile/"));
    }
}
