// Stand-in for the publisher's SMS billing: billing can't be had here, so every purchase answers unpaid.
package com.Aries.sdk.game;

import android.app.Activity;
import android.util.Log;

public class Aries4GameSmsPay {

    private static final Aries4GameSmsPay INSTANCE = new Aries4GameSmsPay();

    public static Aries4GameSmsPay getInstance() {
        return INSTANCE;
    }

    public void startPay(Activity activity, String productCode, Aries4GameSmsPayListener listener) {
        Log.i("Aries4GameSmsPay", "startPay " + productCode + ": unpaid");
        listener.onFailed();
    }
}
