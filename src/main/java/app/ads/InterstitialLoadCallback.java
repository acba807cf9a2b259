/*
 * Receives the results of an interstitial load. Success stores the ad in
 * AdConfig.admobInterstitialAd and resets the helper's loadCount to 0. Failure schedules a delayed
 * runnable, up to a limit set by loadCount.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import task.DelayedRunnable;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdsHelper adsHelper;

    public InterstitialLoadCallback(AdsHelper adsHelper) {
        this.adsHelper = adsHelper;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsHelper adsHelper = this.adsHelper;
        // Retry twice, five seconds apart
        if (adsHelper.loadCount < 2) {
            new Handler().postDelayed(new DelayedRunnable(this, 12), 5000);
            // The counter rises right after posting. Traced: a failure at count 0 posts and sets
            // it to 1, a failure at 1 posts and sets it to 2, and the next failure clears
            // AdConfig.interstitialAd instead of posting.
            adsHelper.loadCount++;
            return;
        }
        AdConfig.interstitialAd = null;
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AdConfig.admobInterstitialAd = interstitialAd;
        this.adsHelper.loadCount = 0;
    }
}
