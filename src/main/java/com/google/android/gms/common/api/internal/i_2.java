package com.google.android.gms.common.api.internal;

/**
 * A remote call: j runs it on the client and completes the task source with its result.
 */
public interface i_2 {
    void j(Object client, Object taskCompletionSource);
}
