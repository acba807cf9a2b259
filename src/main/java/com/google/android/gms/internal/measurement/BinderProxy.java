package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder proxies: binder is the remote binder, descriptor its interface descriptor.
 * obtainData() starts a call's data, transact sends it and returns the reply, transactOneWay sends
 * it one way.
 */
public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The interface token must be written first so the remote side's descriptor check passes.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The data is recycled; the caller recycles the reply.
     */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // readException rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            // The reply is recycled only on failure; on success the caller owns it.
            reply.recycle();
            throw e;
        } finally {
            // data is always recycled, so callers must not reuse it after this call.
            data.recycle();
        }
        return reply;
    }

    /**
     * No reply is read; a failure to send is rethrown unchecked.
     */
    public final void transactOneWay(int code, Parcel data) {
        try {
            // FLAG_ONEWAY returns without waiting, so exceptions thrown on the remote side are
            // never seen here.
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
