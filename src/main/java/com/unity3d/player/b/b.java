package com.unity3d.player.b;

/** Thrown when a text is no Base64. */
public class b extends Exception {

    public b(Throwable cause) {
        super(cause);
    }
}
