// Stand-in for the AriesGames SDK: the listener it calls back with the notice to show.
package com.ariesgames.sdk;

public interface AriesGamesNotice {
    void getSelectNoticeType(String noticeType, String noticeID);
}
