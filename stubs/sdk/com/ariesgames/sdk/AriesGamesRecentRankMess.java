// Stand-in for the AriesGames SDK: the listener it calls back with the recent ranking.
package com.ariesgames.sdk;

public interface AriesGamesRecentRankMess {
    void getRecentRankData(String rankDefinedName, String timeToStart, String recentTimes);
}
