package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's AppLovinPrivacySettings; the stand-in SDK collects nothing, so the
 * choices are not kept.
 */
public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
    }
}
