// Stand-in for the AriesGames SDK: the listener it calls back with the CP switches.
package com.ariesgames.sdk;

public interface AriesGamesSwitchCP {
    void getSwitchData_cp(String client_switch_cp, String sdk_switch_cp);
}
