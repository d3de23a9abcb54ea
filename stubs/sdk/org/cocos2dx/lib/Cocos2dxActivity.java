// Stand-in for the Java side of the Cocos2d-x engine (not rebuilt): the activity the game extends.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

    // The engine takes the package name to find the game's files.
    protected void setPackageName(String packageName) {
        Log.i("Cocos2dxActivity", "setPackageName " + packageName);
    }
}
