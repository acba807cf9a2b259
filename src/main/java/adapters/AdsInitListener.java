/*
 * Records in the shared AdConfig.adsInitialized flag that Mobile Ads initialization has finished;
 * SplashCallback.initSdks reads that flag and skips a second initialize call once it is set.
 */
package adapters;

import app.ads.AdConfig;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdConfig.adsInitialized = true;
    }
}
