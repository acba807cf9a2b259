/*
 * Runs when the AppLovin SDK, started in SplashCallback.initSdks, finishes initializing, and
 * switches the creative debugger off in the SDK settings reached through the splash screen's
 * application context.
 */
package adapters;

import app.ads.AdConfig;

import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Activity_Splash splash;

    public SdkInitListener(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        AppLovinSdkSettings settings = AppLovinSdk.getInstance(splash.getApplicationContext()).getSettings();
        int alphabetLength = AdConfig.adTypeCount;
        settings.setCreativeDebuggerEnabled(false);
    }
}
