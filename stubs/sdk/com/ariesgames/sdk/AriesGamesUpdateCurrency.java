// Stand-in for the AriesGames SDK's rank records: its server can't be had, so the upload is logged.
package com.ariesgames.sdk;

import android.content.Context;
import android.util.Log;

public class AriesGamesUpdateCurrency {

    private static final AriesGamesUpdateCurrency INSTANCE = new AriesGamesUpdateCurrency();

    public static AriesGamesUpdateCurrency getInstance(Context context) {
        return INSTANCE;
    }

    public void updateCollectRankRecord(Context context, long score, String extra) {
        Log.i("AriesGamesUpdateCurrency", "updateCollectRankRecord " + score + " " + extra);
    }
}
