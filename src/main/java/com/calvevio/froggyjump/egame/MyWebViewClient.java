package com.calvevio.froggyjump.egame;

import android.webkit.WebViewClient;

/**
 * The web view dialog's client: by WebViewClient's default, a followed link
 * loads in the same web view, so back and forward walk its history.
 */
public class MyWebViewClient extends WebViewClient {
}
