// Stand-in for the publisher's community: it only logs the page it would show.
package com.Aries.sdk.game;

import android.app.Activity;
import android.util.Log;

public class Aries4GameCommunity {

    private static final Aries4GameCommunity INSTANCE = new Aries4GameCommunity();

    public static Aries4GameCommunity getInstance() {
        return INSTANCE;
    }

    public void showMoreGamesPage(Activity activity) {
        Log.i("Aries4GameCommunity", "showMoreGamesPage");
    }
}
