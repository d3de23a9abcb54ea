package com.unity3d.player.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The licensing service: asked to check a package, it answers the listener. */
public interface d extends IInterface {

    void a(int nonce, String packageName, c listener) throws RemoteException;

    /** The binder side of the service. */
    abstract class a extends Binder implements d {

        private static final String DESCRIPTOR = d.class.getName();

        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service that a binder holds; null for null. */
        public static d a(IBinder binder) {
            return binder == null ? null : (d) binder.queryLocalInterface(DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
