// Stand-in for the publisher's SMS billing: the answer to one purchase.
package com.Aries.sdk.game;

public interface Aries4GameSmsPayListener {
    void onSuccess();

    void onFailed();

    void onCanceled();
}
