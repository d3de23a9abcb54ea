/*
 * Decodes a Base64 text with Android's default flags and turns malformed input into the checked
 * exception b.
 */
package com.unity3d.player.b;

import android.util.Base64;

/** Base64 decoding of the public key. */
public final class a {

    public static byte[] a(String encoded) throws b {
        try {
            return Base64.decode(encoded, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new b(e);
        }
    }
}
