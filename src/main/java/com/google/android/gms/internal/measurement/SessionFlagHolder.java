package com.google.android.gms.internal.measurement;

/**
 * Holder of the session-start flag reader: instance.reader.isEnabled() reads it.
 */
public final class SessionFlagHolder {
    /**
     * One shared holder, so every caller reads the same reader.
     */
    public static final SessionFlagHolder instance = new SessionFlagHolder();

    public final SessionFlagReader reader = new SessionFlagReader();
}
