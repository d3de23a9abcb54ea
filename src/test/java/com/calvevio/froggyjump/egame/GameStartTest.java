/*
 * Launches the game through GameTest and checks what start-up and shutdown reach: the engine
 * switches, the SDK initialisation, the analytics session and the view tree, then which SDKs
 * receive lifecycle calls on different channels.
 */
package com.calvevio.froggyjump.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

/** The game's start: the host launches the manifest's launcher activity and takes it through its lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest extends GameTest {

    @Test
    public void startsAndRunsThroughTheLifecycle() {
        ActivityController<FroggyJumpX> game = launch();
        assertTrue(game.get().getApplication() instanceof FroggyJumpApplication);
        // The default channel turns on both engine switches, and the GL surface must sit as the
        // first child of the content view's first child.
        assertEquals(Arrays.asList("switchStatement(1)", "switchMoregame(1)"), engineCalls());
        assertTrue(logged("AriesGamesSNS").contains("initAriesGamesSDK 0 3 0"));
        assertEquals(Arrays.asList("startNewSession UA-00000000-0"), logged("GoogleAnalyticsTracker"));
        ViewGroup content = game.get().findViewById(android.R.id.content);
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);

        game.pause().stop().destroy();
        // Going through stop adds nothing to the basic SDK's log, and neither MobileAgent nor the
        // update tag logs anything on this channel.
        assertEquals(Arrays.asList("onResume", "onPause", "destroy"), logged("Aries4GameBasic"));
        assertTrue(logged("MobileAgent").isEmpty());
        assertTrue(logged("AriesGame").isEmpty());

        // Prints every log line to standard output for reading a run by hand; it asserts nothing.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    @Test
    public void channelDecidesTheEngineSwitchesAndMobileAgent() {
        launch("cmcc");
        assertEquals(Arrays.asList("switchMoregame(1)"), engineCalls());

        // The log is cleared so that the second launch's calls are counted alone: on this channel
        // no engine switch is called and MobileAgent follows resume and pause.
        ShadowLog.clear();
        launch("cmmm").pause();
        assertEquals(Collections.emptyList(), engineCalls());
        assertEquals(Arrays.asList("onResume", "onPause"), logged("MobileAgent"));
    }
}
