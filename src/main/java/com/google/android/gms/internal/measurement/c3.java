package com.google.android.gms.internal.measurement;

/**
 * Holder of the session-start flag reader: c.b.zza() reads it.
 */
public final class c3 {
    public static final c3 c = new c3();

    public final P3 b = new P3();
}
