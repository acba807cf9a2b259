package com.google.android.gms.internal.measurement;

/**
 * Reader of the session flag checked before the session flags are read; in this app it is on.
 */
public final class SessionFlagReader {
    /**
     * Always true, so isEnabled always returns true as well.
     */
    public static boolean enabled() {
        return true;
    }

    public boolean isEnabled() {
        return enabled();
    }
}
