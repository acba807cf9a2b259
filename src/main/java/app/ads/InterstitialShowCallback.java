/*
 * Loads an interstitial on demand and shows it at once on the stored context, which must be an
 * Activity because it is cast for show. If the load fails, the action goes to showMaxInterstitial
 * when fallbackEnabled is set. Otherwise the progress dialog is closed and the action runs
 * directly. On success, the dialog is closed first and the ad's full-screen events go to a
 * FullScreenCallbackAdapter built from this callback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialShowCallback extends InterstitialAdLoadCallback {

    public final Context context;

    public final int actionId;

    public final String actionArg;
    public final AdsHelper adsHelper;

    public final boolean fallbackEnabled;

    public InterstitialShowCallback(AdsHelper adsHelper, int actionId, String actionArg, boolean fallbackEnabled, Context context) {
        this.adsHelper = adsHelper;
        this.actionId = actionId;
        this.actionArg = actionArg;
        this.fallbackEnabled = fallbackEnabled;
        this.context = context;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        int adTypeCount = AdConfig.adTypeCount;
        String arg = this.actionArg;
        boolean fallback = this.fallbackEnabled;
        int id = this.actionId;
        AdsHelper adsHelper = this.adsHelper;
        if (fallback) {
            adsHelper.showMaxInterstitial(id, arg);
            return;
        }
        AdsHelper.dismissDialog(adsHelper.progressDialog);
        adsHelper.listener.onAction(id, arg);
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        int adTypeCount = AdConfig.adTypeCount;
        // The progress dialog is closed before show so it does not stay on screen under the ad.
        AdsHelper.dismissDialog(this.adsHelper.progressDialog);
        interstitialAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 1));
        interstitialAd.show((Activity) this.context);
    }
}
