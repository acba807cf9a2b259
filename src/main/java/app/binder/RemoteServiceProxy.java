/*
 * Wraps a remote IBinder as an IInterface; asBinder returns that same binder, and no transactions
 * are made here.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy implements IInterface {
    public final IBinder remote;

    public RemoteServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
