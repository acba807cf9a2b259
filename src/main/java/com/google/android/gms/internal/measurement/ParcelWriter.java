package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the arguments of a binder call: a parcelable after a 0/1 presence flag, a callback as its
 * binder.
 */
public final class ParcelWriter {
    public static final ClassLoader classLoader = ParcelWriter.class.getClassLoader();

    public static void write(Parcel parcel, Parcelable value) {
        // The reader must read this flag first: 0 means null, and 1 means the object follows.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void write(Parcel parcel, IInterface callback) {
        // A null callback is written as a null binder.
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
