package com.google.android.gms.common.api.internal;

import android.os.Handler;

import app.binder2.RemoteStub;

/**
 * The sign-in callbacks stub; its answers are handed to d, the handler of the client's thread.
 */
public class w_2 extends RemoteStub {
    public final Handler d;

    public w_2(Handler handler) {
        this.d = handler;
    }
}
