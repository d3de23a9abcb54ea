// Stand-in for the AriesGames SDK: the listener it calls back with whether new mail is waiting.
package com.ariesgames.sdk;

public interface AriesGamesNewEmail {
    void isExistNewEmail(boolean isExist);
}
