package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import adapters.SplashCallback;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import app.ads.ConsentFlow;
import app.ads.ConsentUpdateFailureListener;
import app.ads.ConsentUpdateSuccessListener;
import app.binder.AdController;

import com.app.wallpaper.greetings.R;
import com.applovin.impl.adview.AppInfoRequest;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The launcher: loads the app info through AdController (SplashCallback 2 retries a failed load
 * once from AdConfig.fallbackUrl, then shows the error dialog); once it is in, goes to
 * Activity_Updated when the info says the app is out of date, else runs the consent flow, which
 * starts the ad SDKs (SplashCallback.initSdks) and the opening interstitial, after which the
 * helper's SplashCallback opens Home.
 */
public class Activity_Splash extends AppCompatActivity {
    public static int splashState;
    public AdsHelper appHelper;
    public AdController adController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Kind 0 is the callback that opens Home once the opening interstitial is done.
        appHelper = new AdsHelper(this, new SplashCallback(this, 0));
        // Kind 2 gets the app-info result: it retries once from AdConfig.fallbackUrl, then shows
        // the error dialog.
        adController = new AdController(this, new SplashCallback(this, 2));
        adController.listener.onStart();
        // The executor is passed down with the request so LoaderTask can shut it down after
        // posting the result.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new AppInfoRequest(adController, buildRequestUrl(AdConfig.baseUrl), executor, 2));
    }

    /**
     * The app-info request on the server at base.
     */
    public static String buildRequestUrl(String base) {
        // The parts are joined with no separators; "&info" is appended directly after apiQuery.
        return base + AdConfig.apiPath + AdConfig.apiQuery + "&info";
    }

    /**
     * Runs once the app info is in.
     */
    public static void proceedAfterLoad(Activity_Splash splash) {
        // An out-of-date app goes to the update screen and never reaches consent or the ad SDKs.
        if (AdConfig.isUpdateShown) {
            splash.startActivity(new Intent(splash, Activity_Updated.class));
            splash.finish();
            return;
        }
        // This cast holds because onCreate builds appHelper with a SplashCallback.
        ConsentFlow flow = new ConsentFlow(splash, (SplashCallback) splash.appHelper.listener);
        flow.consentInfo = UserMessagingPlatform.getConsentInformation(splash);
        // The success and failure listeners both report back to the same flow.
        flow.consentInfo.requestConsentInfoUpdate(splash, new ConsentRequestParameters.Builder().build(),
                new ConsentUpdateSuccessListener(flow), new ConsentUpdateFailureListener(flow));
    }
}
