/*
 * Base of the game's Robolectric tests: it resets the game's static fields before each test,
 * launches the launcher activity as the system would, optionally on another channel, and offers
 * helpers that shape the environment. Calls to the engine and the SDKs are checked through logged,
 * because they surface as log entries under fixed tags.
 */
package com.calvevio.froggyjump.egame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.Aries.sdk.game.Aries4GameBasic;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as the host does and reads what reached the engine and the SDKs from their stand-ins' logs. */
abstract class GameTest {

    /** The game's statics as a new process has them: Robolectric keeps loaded classes between tests. */
    @Before
    public void freshProcess() throws Exception {
        // Without this reset, a dialog left open or a flag changed by one test would alter the
        // outcome of the next.
        DialogCommandWrapper.dialog = null;
        setStatic("isEvaluation", true);
        setStatic("purchaseNewGift", false);
    }

    /**
     * Writes a private static of FroggyJumpX by reflection; an unknown name throws
     * NoSuchFieldException and fails the test.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field field = FroggyJumpX.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's launcher activity through the launcher intent, up to resumed. */
    @SuppressWarnings("unchecked")
    static ActivityController<FroggyJumpX> launch() {
        // The activity class comes from the manifest's launcher entry instead of being named, and
        // setup takes it through create, start, post-create and resume and makes it visible.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        try {
            Class<? extends Activity> activity = (Class<? extends Activity>)
                Class.forName(launcher.getComponent().getClassName());
            // The cast goes through a wildcard because the class is only known at run time; a
            // wrong class would surface as a ClassCastException when get() is used.
            return (ActivityController<FroggyJumpX>) (ActivityController<?>)
                Robolectric.buildActivity(activity, launcher).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the game as published on another channel. */
    static ActivityController<FroggyJumpX> launch(String channel) {
        // Writes the channel into the installed package's meta-data under the SDK's channel key
        // before launching; the value stays for later launches in the same test.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
            .applicationInfo.metaData.putString(Aries4GameBasic.CHANNEL_KEY, channel);
        return launch();
    }

    static void setOnlineParameter(String key, String value) {
        // commit writes synchronously, so the value is stored before the next launch reads it.
        app().getSharedPreferences(MobclickAgent.PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static void goOffline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void idle() {
        // Runs every task queued on the main looper, such as posted dialogs and toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static List<String> engineCalls() {
        return logged("froggyjump61");
    }
}
