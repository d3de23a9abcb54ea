// Stand-in for the AriesGames SDK's social part: its server can't be had, so each call only logs.
package com.ariesgames.sdk;

import android.app.Activity;
import android.util.Log;

public class AriesGamesSNS {

    private static final String TAG = "AriesGamesSNS";

    public static void setDebug(boolean debug) {
        Log.i(TAG, "setDebug " + debug);
    }

    public static void initAriesGamesSDK(Activity activity, int a, int b, int c) {
        Log.i(TAG, "initAriesGamesSDK " + a + " " + b + " " + c);
    }

    public static void initAriesGamesSwitchControl(Activity activity) {
        Log.i(TAG, "initAriesGamesSwitchControl");
    }

    public static void initCurrency(Activity activity) {
        Log.i(TAG, "initCurrency");
    }

    public static void initAriesGamesNotice(Activity activity) {
        Log.i(TAG, "initAriesGamesNotice");
    }

    public static void initAriesGamesNewEmail(Activity activity) {
        Log.i(TAG, "initAriesGamesNewEmail");
    }

    public static void initAriesGamesRecentRank(Activity activity) {
        Log.i(TAG, "initAriesGamesRecentRank");
    }

    public static void initAriesGamesSwitchCP(Activity activity) {
        Log.i(TAG, "initAriesGamesSwitchCP");
    }

    public static void ariesGamesSns(Activity activity, int page) {
        Log.i(TAG, "ariesGamesSns page " + page);
    }
}
