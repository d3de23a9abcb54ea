// Stand-in for the AriesGames SDK: the listener it calls back with the client and SDK switches.
package com.ariesgames.sdk;

public interface AriesGamesSwitchControlMess {
    void getSwitchData(String client_switch, String sdk_switch);
}
