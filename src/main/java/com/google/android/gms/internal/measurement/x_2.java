package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder proxies: c is the remote binder, d its interface descriptor. j() starts a
 * call's data, M0 sends it and returns the reply, n1 sends it one way.
 */
public class x_2 implements IInterface {
    public final IBinder c;
    public final String d;

    public x_2(IBinder binder, String descriptor, int kind) {
        this.c = binder;
        this.d = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return c;
    }

    public final Parcel j() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(d);
        return data;
    }

    /**
     * The data is recycled; the caller recycles the reply.
     */
    public final Parcel M0(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            c.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * No reply is read; a failure to send is rethrown unchecked.
     */
    public final void n1(int code, Parcel data) {
        try {
            c.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
