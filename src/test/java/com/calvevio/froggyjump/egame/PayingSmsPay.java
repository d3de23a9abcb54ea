/*
 * Robolectric shadow of the SMS pay SDK whose startPay reports success at once, so tests that
 * install it reach the game's paid path.
 */
package com.calvevio.froggyjump.egame;

import android.app.Activity;

import com.Aries.sdk.game.Aries4GameSmsPay;
import com.Aries.sdk.game.Aries4GameSmsPayListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test code alone: SMS pay that pays every purchase. */
@Implements(Aries4GameSmsPay.class)
public class PayingSmsPay {

    @Implementation
    protected void startPay(Activity activity, String productCode, Aries4GameSmsPayListener listener) {
        listener.onSuccess();
    }
}
