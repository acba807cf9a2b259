package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * A per-app session config: its entries; size() is their number.
 */
public final class SessionConfig {
    public final List entries = new ArrayList();

    /**
     * An empty config gives 0.
     */
    public int size() {
        return entries.size();
    }
}
