// Stand-in for the licensing server, which can't be had: a service binder that refuses every check it is
// asked, answering "not licensed" with no signed data and no signature. Nothing makes it allow.
// A run under Robolectric hands it to every bindService:
//   shadowOf(application).setComponentNameAndServiceForBindService(name, new LicensingServer());
package host;

import android.os.RemoteException;
import android.util.Log;

import com.unity3d.player.a.c;
import com.unity3d.player.a.d;

public class LicensingServer extends d.a {

    public static final int NOT_LICENSED = 1;

    @Override
    public void a(int nonce, String packageName, c listener) throws RemoteException {
        Log.i("LicensingServer", "refused " + packageName + " (nonce " + nonce + ")");
        listener.a(NOT_LICENSED, null, null);
    }
}
