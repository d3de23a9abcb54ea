package com.unity3d.player.a;

/** The caller's callback: a() when access is allowed, b() when it is not. */
public interface f {

    enum a {
        MISSING_PERMISSION
    }

    void a();

    void b();
}
