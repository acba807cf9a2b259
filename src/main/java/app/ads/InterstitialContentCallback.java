/*
 * Completes a pending action after an interstitial ad. On dismissal it closes the helper's
 * progress dialog and runs the action. On a show failure it either falls back to
 * showMaxInterstitial or runs the action directly, depending on fallbackEnabled. Both paths clear
 * AdConfig.interstitialAd, and a fresh load starts when interstitialMode or showAdsEvery is 1.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {

    public final int actionId;

    public final String actionArg;

    public final AdsHelper adsHelper;
    public final boolean fallbackEnabled;

    public InterstitialContentCallback(AdsHelper adsHelper, int actionId, String actionArg, boolean fallbackEnabled) {
        this.adsHelper = adsHelper;
        this.actionId = actionId;
        this.actionArg = actionArg;
        this.fallbackEnabled = fallbackEnabled;
    }

    public final void onAdDismissedFullScreenContent() {
        AdsHelper adsHelper = this.adsHelper;
        AdsHelper.dismissDialog(adsHelper.progressDialog);
        AdConfig.interstitialAd = null;
        // For any other values of these two settings, no reload is started here.
        if (AdConfig.interstitialMode == 1 || AdConfig.showAdsEvery == 1) {
            adsHelper.loadAdmobInterstitial();
        }
        adsHelper.listener.onAction(this.actionId, this.actionArg);
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdConfig.interstitialAd = null;
        AdsHelper adsHelper = this.adsHelper;
        if (AdConfig.interstitialMode == 1 || AdConfig.showAdsEvery == 1) {
            adsHelper.loadAdmobInterstitial();
        }
        String arg = this.actionArg;
        int id = this.actionId;
        // With fallback on, the id and argument go to showMaxInterstitial instead of onAction.
        if (this.fallbackEnabled) {
            adsHelper.showMaxInterstitial(id, arg);
        } else {
            adsHelper.listener.onAction(id, arg);
        }
    }
}
