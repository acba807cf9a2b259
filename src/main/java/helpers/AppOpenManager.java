package helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.app.wallpaper.greetings.Activity.MyApplication;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import callbacks.ActionCallback;

/**
 * The app-open ad manager. Once started it follows the app's screens, keeps
 * MyApplication.isAppVisible, and when the app comes back to the front while it is not paused (and
 * AdConfig.appOpenShown is on) shows an app-open ad on the screen in front; stop() pauses it.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, ActionCallback {
    public static final AppOpenManager INSTANCE = new AppOpenManager();

    /**
     * Starts paused, so no ad shows before start is called.
     */
    public boolean paused = true;
    private Application application;
    private int startedScreens;

    /**
     * Private, so INSTANCE is the only manager.
     */
    private AppOpenManager() {
    }

    public void start(Context context) {
        paused = false;
        Application app = (Application) context.getApplicationContext();
        // Registers once per application, so a repeat start only unpauses. A new application
        // resets the count to 0.
        if (application != app) {
            application = app;
            startedScreens = 0;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * The lifecycle callbacks stay registered and keep counting; only the ads stop.
     */
    public void stop() {
        paused = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on every start, even while paused.
        MyApplication.isAppVisible = true;
        // The first screen started after all were stopped means the app came back to the front.
        if (startedScreens++ == 0 && !paused && AdConfig.appOpenShown) {
            // The count still rises while paused. If start is called while screens are up, no ad
            // shows until they have all stopped and one starts again.
            new AdsHelper(activity, this).showAdForAction(0, "open", false, true, AdConfig.APP_OPEN_AD_UNIT_ID);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement: visible stays true only while another screen is still started. Example:
        // with 2 started and 1 stopping, the count is 1, so the app stays visible.
        MyApplication.isAppVisible = --startedScreens > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** Nothing waits for the app-open ad, so its end runs no action. */
    @Override
    public void onAction(int position, String action) {
    }

    @Override
    public void onStart() {
    }
}
