package com.unity3d.player.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The listener that the licensing service answers. */
public interface c extends IInterface {

    void a(int responseCode, String signedData, String signature) throws RemoteException;

    /** The binder side of the listener. */
    abstract class a extends Binder implements c {

        public IBinder asBinder() {
            return this;
        }
    }
}
