package com.applovin.sdk;

/**
 * Stand-in for AppLovin's AppLovinSdkSettings.
 */
public final class AppLovinSdkSettings {
    private boolean creativeDebuggerEnabled;

    /**
     * The flag is only stored; unlike the real SDK, nothing here enables a debugger.
     */
    public void setCreativeDebuggerEnabled(boolean enabled) {
        this.creativeDebuggerEnabled = enabled;
    }
}
