// Stand-in for the publisher's auto-update: the update server can't be had, so it logs what it would fetch.
package com.Aries.autoUpdate;

import android.content.Context;
import android.util.Log;

public class AriesGame {

    public static void autoUpdate(Context context, String url, int delay, boolean force, String apkPath) {
        Log.i("AriesGame", "autoUpdate " + url + " force=" + force + " to " + apkPath);
    }
}
