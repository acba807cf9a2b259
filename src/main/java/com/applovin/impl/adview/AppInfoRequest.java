package com.applovin.impl.adview;

import app.binder.AdController;

import com.google.android.gms.common.api.internal.LoaderTask;

import java.util.concurrent.Executor;

/**
 * The splash's app-info request (kind 2), run on its own executor: a loader task whose loader is
 * the AdController.
 */
public final class AppInfoRequest implements Runnable {
    public final AdController adController;
    public final String url;
    public final Executor executor;
    public final int kind;

    public AppInfoRequest(AdController adController, String url, Executor executor, int kind) {
        this.adController = adController;
        this.url = url;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The task runs on the executor's own thread, and LoaderTask shuts that executor down
        // afterwards.
        new LoaderTask(kind, url, adController, executor).run();
    }
}
