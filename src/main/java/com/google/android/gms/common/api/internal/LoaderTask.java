package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdConfig;
import app.analytics.EventLogListener;
import app.analytics.TaskContext;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The loader task run on its own single-thread executor: fetches url and hands the reply to the
 * loader (GreetingItemsLoader, CategoriesLoader, WallpaperListLoader, AdController), which reads it
 * on this thread; the loader's result then goes to it on the main thread, and the executor is shut
 * down. Kind 18 instead logs an analytics event
 * for the app id in url, with the bundle in place of the executor.
 */
public final class LoaderTask implements Runnable {
    public final int kind;
    public final String url;
    public final Object callback;
    public final Object executor;

    public LoaderTask(int kind, String url, Object callback, Object executor) {
        this.kind = kind;
        this.url = url;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        // For kind 18 the callback is an EventLogListener and the executor field holds a Bundle.
        if (kind == 18) {
            TaskContext context = ((EventLogListener) callback).host.runtime;
            // Nothing is logged while no runtime is attached.
            if (context != null) {
                context.eventLogger.logEvent(url, "_err", (Bundle) executor, true, true, System.currentTimeMillis());
            }
            return;
        }
        // callback must be both a Function and a Consumer. A null reply from fetch makes the
        // loaders' JSON parsing throw, so they return false.
        Boolean loaded = ((Function<String, Boolean>) callback).apply(fetch(url));
        // The result is posted to the main thread because the loaders' accept methods touch views.
        new Handler(Looper.getMainLooper()).post(() -> ((Consumer<Boolean>) callback).accept(loaded));
        ((ExecutorService) executor).shutdown();
    }

    /**
     * The body of a 200 reply to url, or null when the request fails; the timeouts are
     * AdConfig.splashDelayValue, as for the wallpaper counters.
     */
    public static String fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are in milliseconds, and 0 means the connection waits indefinitely.
            connection.setConnectTimeout(AdConfig.splashDelayValue);
            connection.setReadTimeout(AdConfig.splashDelayValue);
            // Any status other than 200, including 204 or an unfollowed redirect, gives null.
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // The body is decoded as UTF-8 whatever charset the reply declares.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // The connection is disconnected on every path, including early returns and
                // exceptions.
                connection.disconnect();
            }
        }
    }
}
