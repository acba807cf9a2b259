package com.app.wallpaper.greetings.Activity;

import android.app.Application;

import java.io.File;

import helpers.AppOpenManager;

/**
 * The application: holds the process-wide ad switches and starts the app-open ad manager.
 */
public class MyApplication extends Application {
    /** Whether ads are shown at all (a rewarded ad before a locked item, among others). */
    public static boolean adsEnabled = true;
    /** Whether one of the app's screens is in front; kept by AppOpenManager. */
    public static boolean isAppVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        AppOpenManager.INSTANCE.start(this);
    }

    /** The size in bytes of the app's cache directories. */
    public long getCacheSize() {
        // getExternalCacheDir can return null when external storage is unavailable; sizeOf counts
        // that as 0.
        return sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // A null or a plain file ends the recursion.
        if (file == null || file.isFile()) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, and that directory adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
