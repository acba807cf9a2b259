package com.google.android.gms.internal.measurement;

/**
 * A cached session entry, built from the config it came from.
 */
public final class SessionEntry {
    public final SessionConfig config;

    /**
     * Keeps a reference to the config it was built from; the config is not copied.
     */
    public SessionEntry(SessionConfig config) {
        this.config = config;
    }
}
