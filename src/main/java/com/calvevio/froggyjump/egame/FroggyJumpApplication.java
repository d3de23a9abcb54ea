/*
 * Application subclass whose onCreate runs the empty apiInit hook after the framework setup, and
 * whose onTerminate logs an info message.
 */
package com.calvevio.froggyjump.egame;

import android.app.Application;
import android.util.Log;

public class FroggyJumpApplication extends Application {

    @Override
    public void onCreate() {

        super.onCreate();
        apiInit();

    }

    // Public API

    public void apiInit() {

    }

    public void onTerminate() {

        super.onTerminate();
        Log.i("Event","onTerminate called");

    }

}
