package com.google.android.gms.internal.measurement;

/**
 * A cached session entry, built from the config it came from.
 */
public final class H_2 {
    public final y0_2 config;

    public H_2(y0_2 config) {
        this.config = config;
    }
}
