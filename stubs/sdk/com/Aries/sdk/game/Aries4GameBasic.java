// Stand-in for the publisher SDK's basic part: the channel, the lifecycle calls (logged) and the exit question.
package com.Aries.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class Aries4GameBasic {

    // The application <meta-data> of the manifest that names the publish channel.
    public static final String CHANNEL_KEY = "publish_channel";

    private static final String TAG = "Aries4GameBasic";
    private static final Aries4GameBasic INSTANCE = new Aries4GameBasic();

    public interface Aries4GameExitListener {
        void onGameExit(boolean isExit);
    }

    public static Aries4GameBasic getInstance() {
        return INSTANCE;
    }

    public String getPublishChannelName(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object channel = metaData == null ? null : metaData.get(CHANNEL_KEY);
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }

    // Asks the player whether to leave the game.
    public void exitGame(Activity activity, final Aries4GameExitListener listener) {
        Log.i(TAG, "exitGame");
        new AlertDialog.Builder(activity)
            .setMessage("Exit the game?")
            .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    listener.onGameExit(true);
                }
            })
            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    listener.onGameExit(false);
                }
            })
            .show();
    }
}
