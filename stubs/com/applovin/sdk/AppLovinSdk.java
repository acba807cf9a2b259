package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK: initialisation completes at once; the debuggers show nothing.
 */
public final class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    /** Stand-in for AppLovinSdk.SdkInitializationListener. */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    /**
     * The provider is ignored in this stub, while the real SDK records it for mediation.
     */
    public void setMediationProvider(String provider) {
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void showCreativeDebugger() {
    }

    public void showMediationDebugger() {
    }
}
