// Stand-in for Umeng's online parameters: the online-config server can't be had, so the parameters
// stand in the app's SharedPreferences file "online_config", one string a key.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static final String PREFERENCES = "online_config";

    public static void updateOnlineConfig(Context context) {
        Log.i("MobclickAgent", "updateOnlineConfig: no server reached, keeping the stored parameters");
    }

    // The stored value, else "".
    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }
}
