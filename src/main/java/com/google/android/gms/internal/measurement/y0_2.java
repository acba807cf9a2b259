package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * A per-app session config: its entries; l() is their number.
 */
public final class y0_2 {
    public final List entries = new ArrayList();

    public int l() {
        return entries.size();
    }
}
