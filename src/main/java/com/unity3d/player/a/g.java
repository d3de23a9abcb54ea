package com.unity3d.player.a;

/** One licence check: the caller's callback, the nonce and the package it asks about. */
final class g {

    private final f a;
    private final int b;
    private final String c;

    g(i policy, b deviceLimiter, f callback, int nonce, String packageName, String versionCode) {
        a = callback;
        b = nonce;
        c = packageName;
    }

    f a() {
        return a;
    }

    int b() {
        return b;
    }

    String c() {
        return c;
    }
}
