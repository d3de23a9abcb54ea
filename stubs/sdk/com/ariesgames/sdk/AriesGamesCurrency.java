// Stand-in for the AriesGames SDK: the listener it calls back with the player's currency.
package com.ariesgames.sdk;

public interface AriesGamesCurrency {
    void getCurrency(String item);
}
