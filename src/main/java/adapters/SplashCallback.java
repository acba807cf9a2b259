/*
 * Drives the splash screen's startup through several modes of one callback class. onStart and
 * onResult bracket the app info load, timed as "s1" for mode 2 and "s2" for other modes; a failed
 * mode 2 load points AdConfig at the fallback source and retries once through a new mode 3
 * callback, whose own failure ends in an error dialog. initSdks prepares the ad SDKs and feature
 * flags, and onAction leaves the splash for the home screen.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import app.binder.AdController;
import callbacks.ActionCallback;
import callbacks.AdLifecycleListener;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.app.wallpaper.greetings.R;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import app.wallpaper.details.WallpaperUtils;
import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SplashCallback implements ActionCallback, AdLifecycleListener {
    public final int mode;
    public final Activity_Splash splash;

    public SplashCallback(Activity_Splash splash, int mode) {
        this.mode = mode;
        this.splash = splash;
    }

    @Override
    public void onResult(Boolean success) {
        // Mode 2 handles the first load; mode 3, created by the retry below, and any other value
        // take the default branch.
        switch (this.mode) {

            case 2:
                if (success) {
                    splash.appHelper.getClass();
                    AdsHelper.trackTiming("end", "s1");
                    int pathLength = AdConfig.adTypeCount;
                    Activity_Splash.proceedAfterLoad(splash);
                } else {
                    splash.appHelper.getClass();
                    AdsHelper.trackTiming("end", "s1");
                    // Retry loading from the fallback source
                    AdConfig.baseUrl = AdConfig.fallbackUrl;
                    AdConfig.headerText = AdConfig.subtitleText;
                    // The retry also sets headerText from subtitleText and clears splashDelayValue
                    // to 0, so later reads of AdConfig see the fallback values.
                    AdConfig.splashDelayValue = 0;
                    // The new callback has mode 3, so the retry's result lands in the default
                    // branch and cannot start yet another retry.
                    splash.adController = new AdController(splash, new SplashCallback(splash, 3));
                    String requestUrl = Activity_Splash.buildRequestUrl(AdConfig.baseUrl);
                    AdController adController = splash.adController;
                    ((AdLifecycleListener) adController.listener).onStart();
                    Executor executor = Executors.newSingleThreadExecutor();
                    // The request runs on a new single-thread executor, off the calling thread;
                    // the executor itself is handed to the request as well.
                    executor.execute(new com.applovin.impl.adview.AppInfoRequest(adController, requestUrl, executor, 2));
                }
                break;

            default:
                splash.appHelper.getClass();
                AdsHelper.trackTiming("end", "s2");
                if (success) {
                    Activity_Splash.proceedAfterLoad(splash);
                } else {
                    splash.appHelper.showMessageDialog("Hi Dear,", splash.getString(R.string.err_getting_data), true);
                    splash.appHelper.logError("Splash", "getAppInfo", "Async_Loadinfo_Failed");
                }
                break;

        }
    }

    @Override
    public void onAction(int position, String action) {
        // position and action are ignored: any action opens Activity_Home with the fixed intent
        // flags and finishes the splash activity.
        splash.getClass();
        int pathLength = AdConfig.adTypeCount;
        Intent intent = new Intent(splash, Activity_Home.class);
        intent.setFlags(268468224);
        startActivityLogged(splash, intent);
        splash.finish();
    }

    /**
     * Starts the ad SDKs, reads feature flags from AdConfig.versionCodeValue and then asks for the
     * opening interstitial.
     */
    public void initSdks() {
        splash.getClass();
        // Mobile Ads is started only when ads are enabled and AdsInitListener has not yet set
        // adsInitialized.
        if (AdConfig.adsShownFlag && !AdConfig.adsInitialized) {
            MobileAds.initialize(splash, new AdsInitListener());
        }
        AppLovinSdk.getInstance(splash).setMediationProvider("max");
        // Consent and do-not-sell are both set to true before initializeSdk, so the SDK starts
        // with these settings.
        AppLovinPrivacySettings.setHasUserConsent(true, splash);
        AppLovinPrivacySettings.setDoNotSell(true, splash);
        // Initialization finishes asynchronously; SdkInitListener then turns the creative debugger
        // off.
        AppLovinSdk.initializeSdk(splash, new SdkInitListener(splash));
        // Each character of the config string sets one feature flag
        for (int ix = 0; ix < AdConfig.versionCodeValue.length(); ix++) {
            switch (ix) {

                case 0:
                    // Indexes 0 to 4 and 6 to 8 are true only for '1', so any other character
                    // gives false. A string shorter than ten characters leaves the later flags as
                    // they were, and characters past index 9 are ignored. Example: "0101120110"
                    // turns on isSoundEnabled, darkMode, premiumUser, adLoadedFlag and
                    // appOpenShown, and selects theme 2.
                    AdConfig.isFirstLaunch = AdConfig.versionCodeValue.charAt(ix) == '1';
                    break;

                case 1:
                    AdConfig.isSoundEnabled = AdConfig.versionCodeValue.charAt(ix) == '1';
                    break;

                case 2:
                    AdConfig.vibrateOn = AdConfig.versionCodeValue.charAt(ix) == '1';
                    break;

                case 3:
                    AdConfig.darkMode = AdConfig.versionCodeValue.charAt(ix) == '1';
                    break;

                case 4:
                    AdConfig.premiumUser = AdConfig.versionCodeValue.charAt(ix) == '1';
                    break;

                case 5:
                    String themeDigit = String.valueOf(AdConfig.versionCodeValue.charAt(ix));
                    // Index 5 must be a digit, or parseInt throws NumberFormatException out of
                    // initSdks before the interstitial is requested.
                    int themeIndex = Integer.parseInt(themeDigit);
                    AdConfig.themeIndex = themeIndex;
                    // offlineMode and bannerReady are only set to true here, never reset: theme 3
                    // sets both, theme 2 only offlineMode, theme 0 neither.
                    if (themeIndex > 0) {
                        AdConfig.offlineMode = true;
                    }
                    if (AdConfig.themeIndex == 1 || AdConfig.themeIndex == 3) {
                        AdConfig.bannerReady = true;
                    }
                    break;

                case 6:
                    AdConfig.showTutorial = AdConfig.versionCodeValue.charAt(ix) == '1';
                    break;

                case 7:
                    AdConfig.adLoadedFlag = AdConfig.versionCodeValue.charAt(ix) == '1';
                    break;

                case 8:
                    AdConfig.appOpenShown = AdConfig.versionCodeValue.charAt(ix) == '1';
                    break;

                case 9:
                    String lastDigit = String.valueOf(AdConfig.versionCodeValue.charAt(ix));
                    Integer.parseInt(lastDigit);
                    break;

            }
        }
        // Runs after the loop because its last argument is the isFirstLaunch value just decoded
        // from index 0.
        splash.appHelper.showInterstitialWithFrequency(0, "open", false, false, AdConfig.isFirstLaunch);
    }

    @Override
    public void onStart() {
        // Mode 0 does the multi-window check, mode 2 starts the s1 timer, and every other mode,
        // the retry's mode 3 included, shows a placeholder toast and starts the s2 timer.
        switch (this.mode) {

            case 0:
                // The multi-window check is made only on API 24 and above.
                if (Build.VERSION.SDK_INT >= 24) {
                    WallpaperUtils.checkMultiWindowMode(splash);
                    int length = AdConfig.adTypeCount;
                }
                break;

            case 2:
                splash.appHelper.getClass();
                AdsHelper.trackTiming("start", "s1");
                int length2 = AdConfig.adTypeCount;
                break;

            default:
                splash.appHelper.showToast("...");
                splash.appHelper.getClass();
                AdsHelper.trackTiming("start", "s2");
                break;

        }
    }

    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped without starting anything; the log line is written before this
        // check, so it appears even then.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
