package com.google.android.gms.common.internal;

/**
 * Marks a callback of a remote client call.
 */
public interface e_2 {
}
