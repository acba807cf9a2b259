/*
 * Drives one MAX interstitial request and shows the ad as soon as it loads. On hide, display
 * failure or load failure, it clears AdConfig.interstitialAd, may start loading a new ad, and then
 * calls the helper's listener with its requestCode and adKey. Because each of those three paths
 * ends in that call, the caller's action runs whether or not the ad was seen.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import callbacks.ActionCallback;

public final class InterstitialAdListener implements MaxAdListener {
   public final String adKey;
   public final MaxInterstitialAd interstitialAd;
   public final AdsHelper manager;
   public final int requestCode;

   public InterstitialAdListener(AdsHelper manager, MaxInterstitialAd interstitialAd, int requestCode, String adKey) {
      this.manager = manager;
      this.interstitialAd = interstitialAd;
      this.requestCode = requestCode;
      this.adKey = adKey;
   }

   public final void onAdClicked(MaxAd ad) {
   }

   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      AdConfig.interstitialAd = null;
      // A reload happens only when interstitialMode or showAdsEvery is 1; with the defaults 2 and
      // 6 neither holds, so no new ad is requested here.
      if (AdConfig.interstitialMode == 1 || AdConfig.showAdsEvery == 1) {
         this.manager.loadMaxInterstitial();
      }

      // This call comes after any reload request, so a reload is already under way when the
      // caller's action starts.
      this.manager.listener.onAction(this.requestCode, this.adKey);
   }

   public final void onAdDisplayed(MaxAd ad) {
   }

   public final void onAdHidden(MaxAd ad) {
      AdConfig.interstitialAd = null;
      AdsHelper manager = this.manager;
      if (AdConfig.interstitialMode == 1 || AdConfig.showAdsEvery == 1) {
         manager.loadMaxInterstitial();
      }

      ActionCallback listener = manager.listener;
      int requestCode = this.requestCode;
      String adKey = this.adKey;
      listener.onAction(requestCode, adKey);
   }

   public final void onAdLoadFailed(String adUnitId, MaxError error) {
      AdConfig.interstitialAd = null;
      AdsHelper manager = this.manager;
      if (AdConfig.interstitialMode == 1 || AdConfig.showAdsEvery == 1) {
         manager.loadMaxInterstitial();
      }

      ActionCallback listener = manager.listener;
      int requestCode = this.requestCode;
      String adKey = this.adKey;
      listener.onAction(requestCode, adKey);
   }

   public final void onAdLoaded(MaxAd ad) {
      int adTypeCount = AdConfig.adTypeCount;
      this.interstitialAd.showAd();
   }
}
