/*
 * Exercises the game's purchase paths: startBilling through SMS pay, with or without a shadow that
 * pays, store results passed to onActivityResult, the billing error dialogs and the response code
 * read from a bundle. Each test starts from a launch whose log has been cleared, so only purchase
 * calls are counted.
 */
package com.calvevio.froggyjump.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

/** SMS pay, the store's purchase result and the billing dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends GameTest {

    /**
     * Prefix of the product ids; startBilling maps each id to an SMS pay product code, for example
     * gem45 to product_45gem.
     */
    private static final String SKU = "com.invictus.froggyjump.";

    private static FroggyJumpX start() {
        FroggyJumpX game = launch().get();
        ShadowLog.clear();
        return game;
    }

    @Test
    public void unpaidSmsPayTellsTheEngineNothing() {
        start();
        FroggyJumpX.startBilling(SKU + "gem45");
        FroggyJumpX.startBilling(SKU + "newGift");
        // Without a payment the engine gets no call, while SMS pay still logs each mapped code,
        // newGift as product_smallgift.
        assertEquals(Arrays.asList("startPay product_45gem: unpaid", "startPay product_smallgift: unpaid"),
            logged("Aries4GameSmsPay"));
        assertEquals(Collections.emptyList(), engineCalls());
    }

    @Test
    @Config(shadows = PayingSmsPay.class)
    public void paidPurchasesReachTheEngineAndTheGiftIsSoldOnce() {
        start();
        // The gift is bought twice: the first reaches the engine as 111, the second is refused
        // with an already-bought alert, so five purchases give four calls.
        for (String item : new String[] {"gem45", "gem105", "gem255", "newGift", "newGift"}) {
            FroggyJumpX.startBilling(SKU + item);
        }
        idle();
        assertEquals(Arrays.asList("nativePaymentFinished(45)", "nativePaymentFinished(105)",
            "nativePaymentFinished(255)", "nativePaymentFinished(111)"), engineCalls());
        assertEquals("您已购买此产品！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static Intent purchase(String data) {
        return new Intent().putExtra("INAPP_PURCHASE_DATA", data);
    }

    @Test
    public void storeResultTellsTheEngine() {
        FroggyJumpX game = start();
        // Five results give three engine calls: the gem, the ad removal, and a single payment of 0
        // for one of the last three results, while the other two add nothing.
        game.onActivityResult(1001, Activity.RESULT_OK, purchase("{\"productId\": \"" + SKU + "gem105\"}"));
        game.onActivityResult(1001, Activity.RESULT_OK, purchase("{\"productId\": \"noads\"}"));
        game.onActivityResult(1001, Activity.RESULT_CANCELED, purchase(null));
        game.onActivityResult(1001, Activity.RESULT_OK, null);
        game.onActivityResult(1001, Activity.RESULT_OK, purchase("not json"));
        assertEquals(Arrays.asList("nativePaymentFinished(105)", "nativeRemoveAdsItemAvailable()",
            "nativePaymentFinished(0)"), engineCalls());
    }

    @Test
    public void billingDialogsOfferTheHelpPage() {
        FroggyJumpX game = start();
        int[] titles = {R.string.cannot_connect_title, R.string.billing_not_supported_title,
            R.string.subscriptions_not_supported_title};
        // Dialog ids 1 to 3 map in order to the titles above; each has a positive button, and its
        // negative button opens a help page whose address ends in the English and US query.
        for (int id = 1; id <= 3; id++) {
            game.showDialog(id);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(game.getString(titles[id - 1]), shadowOf(dialog).getTitle().toString());
            assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            Intent help = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, help.getAction());
            assertTrue(help.getDataString(), help.getDataString().endsWith("hl=en&gl=us"));
        }
    }

    @Test
    public void responseCodeFromBundle() {
        FroggyJumpX game = start();
        Bundle bundle = new Bundle();
        // A bundle without the key reads as 0, an int or a long is taken as its value, and any
        // other type throws a RuntimeException naming that type.
        assertEquals(0, game.getResponseCodeFromBundle(bundle));
        bundle.putInt(FroggyJumpX.RESPONSE_CODE, 7);
        assertEquals(7, game.getResponseCodeFromBundle(bundle));
        bundle.putLong(FroggyJumpX.RESPONSE_CODE, 5L);
        assertEquals(5, game.getResponseCodeFromBundle(bundle));
        bundle.putString(FroggyJumpX.RESPONSE_CODE, "5");
        try {
            game.getResponseCodeFromBundle(bundle);
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("java.lang.String"));
        }
    }
}
