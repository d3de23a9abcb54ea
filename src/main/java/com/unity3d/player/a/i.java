package com.unity3d.player.a;

/** The policy that the caller hands in: it takes the server's answer and says whether access is allowed. */
public interface i {

    void a(int response, String rawData);

    boolean a();
}
