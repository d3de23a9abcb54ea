// Stand-in for the stores' exit screens (360, Anzhi): the publisher's exit question, where "exit" finishes the activity.
package com.Aries.attach.utils;

import android.app.Activity;
import android.util.Log;

import com.Aries.sdk.game.Aries4GameBasic;

public class Aries4AttachUtils {

    public static void do360Exit(Activity activity, boolean landscape) {
        Log.i("Aries4AttachUtils", "do360Exit");
        askExit(activity);
    }

    public static void doAnzhiExit(Activity activity) {
        Log.i("Aries4AttachUtils", "doAnzhiExit");
        askExit(activity);
    }

    private static void askExit(final Activity activity) {
        Aries4GameBasic.getInstance().exitGame(activity, new Aries4GameBasic.Aries4GameExitListener() {
            public void onGameExit(boolean isExit) {
                if (isExit) {
                    activity.finish();
                }
            }
        });
    }
}
