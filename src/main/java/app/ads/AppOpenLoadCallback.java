/*
 * Receives the outcome of one app-open ad load for an AdsHelper. On success it passes the helper's
 * progressDialog to AdsHelper.dismissDialog and stores the ad on the helper. It then shows the ad
 * when MyApplication.isAppVisible is true, or else reports the request through the helper's
 * listener at once. On failure it hands requestCode and adKey to the helper's showInterstitial.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.app.wallpaper.greetings.Activity.MyApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
   public final AdsHelper adManager;
   public final String adKey;
   public final Context context;
   public final int requestCode;

   public AppOpenLoadCallback(AdsHelper adManager, int requestCode, String adKey, boolean unusedFlag, Context context) {
      super();
      this.adManager = adManager;
      this.requestCode = requestCode;
      this.adKey = adKey;
      this.context = context;
   }

   public final void onAdFailedToLoad(LoadAdError error) {
      int adTypeCount = AdConfig.adTypeCount;
      this.adManager.showInterstitial(this.requestCode, this.adKey);
   }

   public final void onAdLoaded(AppOpenAd ad) {
      int adTypeCount = AdConfig.adTypeCount;
      AdsHelper manager = this.adManager;
      AdsHelper.dismissDialog(manager.progressDialog);
      manager.appOpenAd = ad;
      // The callback is registered before show, so a dismissal or a failure to show reaches
      // FullScreenCallbackAdapter kind 0, which reports or falls back using this callback's
      // requestCode and adKey.
      ad.setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 0));
      if (MyApplication.isAppVisible) {
         Context context = this.context;
         // The stored context is cast here, so this callback must be built with an Activity
         // whenever the app may be visible.
         manager.appOpenAd.show((Activity)context);
      } else {
         String adKey = this.adKey;
         manager.listener.onAction(this.requestCode, adKey);
      }

   }
}
