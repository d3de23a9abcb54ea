// Stand-in for the game's native engine, the library froggyjump61 (C++, not rebuilt): a Robolectric shadow
// of FroggyJumpX's native methods, named in robolectric.properties. Each call is logged with its arguments
// under the tag froggyjump61; instrumenting FroggyJumpX also makes its System.loadLibrary a no-op.
package host;

import android.util.Log;

import com.calvevio.froggyjump.egame.FroggyJumpX;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(FroggyJumpX.class)
public class Froggyjump61 extends ShadowActivity {

    public static final String TAG = "froggyjump61";

    @Implementation
    protected static void nativeFinishWatchVideo() {
        Log.i(TAG, "nativeFinishWatchVideo()");
    }

    @Implementation
    protected static void nativeOnHttpRequestFinished(String userData) {
        Log.i(TAG, "nativeOnHttpRequestFinished(" + userData + ")");
    }

    @Implementation
    protected static void nativePaymentFinished(int index) {
        Log.i(TAG, "nativePaymentFinished(" + index + ")");
    }

    @Implementation
    protected static void nativeRemoveAdsItemAvailable() {
        Log.i(TAG, "nativeRemoveAdsItemAvailable()");
    }

    @Implementation
    protected static void switchStatement(int i) {
        Log.i(TAG, "switchStatement(" + i + ")");
    }

    @Implementation
    protected static void switchMoregame(int i) {
        Log.i(TAG, "switchMoregame(" + i + ")");
    }

    @Implementation
    protected static void switchEvaluation(int i) {
        Log.i(TAG, "switchEvaluation(" + i + ")");
    }

    @Implementation
    protected static void switchData(int i, int j) {
        Log.i(TAG, "switchData(" + i + "," + j + ")");
    }

    @Implementation
    protected static void nativeShareWechat() {
        Log.i(TAG, "nativeShareWechat()");
    }
}
