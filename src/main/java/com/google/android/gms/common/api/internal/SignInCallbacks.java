package com.google.android.gms.common.api.internal;

import android.os.Handler;

import app.binder2.RemoteStub;

/**
 * The sign-in callbacks stub; its answers are handed to handler, on the client's thread.
 */
public class SignInCallbacks extends RemoteStub {
    /**
     * The looper of this handler decides which thread the answers run on.
     */
    public final Handler handler;

    public SignInCallbacks(Handler handler) {
        this.handler = handler;
    }
}
