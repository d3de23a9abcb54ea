package com.unity3d.player.a;

/** The device limiter that a check carries. */
public final class b {
}
