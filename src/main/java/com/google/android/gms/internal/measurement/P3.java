package com.google.android.gms.internal.measurement;

/**
 * Reader of the session flag checked before the session flags are read; in this app it is on.
 */
public final class P3 {
    public static boolean a() {
        return true;
    }

    public boolean zza() {
        return a();
    }
}
