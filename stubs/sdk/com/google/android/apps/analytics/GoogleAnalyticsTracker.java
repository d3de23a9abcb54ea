// Stand-in for the Google Analytics tracker: the analytics server can't be had, so dispatch() logs the hits it would send.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {

    private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

    private String accountId;
    private final List<String> pendingHits = new ArrayList<String>();

    public static GoogleAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void startNewSession(String accountId, Context context) {
        this.accountId = accountId;
        pendingHits.clear();
        Log.i("GoogleAnalyticsTracker", "startNewSession " + accountId);
    }

    public void trackEvent(String category, String action, String label, int value) {
        pendingHits.add("event " + category + " / " + action + " / " + label + " / " + value);
    }

    public void trackPageView(String page) {
        pendingHits.add("pageview " + page);
    }

    // Sends the hits tracked since the last dispatch; false when there is no session or nothing to send.
    public boolean dispatch() {
        if (accountId == null || pendingHits.isEmpty()) {
            return false;
        }
        for (String hit : pendingHits) {
            Log.i("GoogleAnalyticsTracker", accountId + " " + hit);
        }
        pendingHits.clear();
        return true;
    }
}
