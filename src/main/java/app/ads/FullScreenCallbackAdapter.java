/*
 * Forwards full-screen ad events to one of two owners chosen by kind. Kind 0 means an
 * AppOpenLoadCallback and any other value an InterstitialShowCallback; the stored callback is cast
 * to match, so kind must agree with the object passed in. On dismissal both report the request
 * through the helper's listener. On a failure to show, the app-open case moves on to the helper's
 * showInterstitial, while the other case calls showMaxInterstitial if fallbackEnabled and
 * otherwise reports.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackAdapter extends FullScreenContentCallback {
   public final int kind;
   public final AdLoadCallback callback;

   public FullScreenCallbackAdapter(AdLoadCallback callback, int kind) {
      super();
      this.kind = kind;
      this.callback = callback;
   }

   public final void onAdDismissedFullScreenContent() {
      Object target = this.callback;
      switch(this.kind) {
      case 0:
         // Each branch calls super before reporting, and it reports with the requestCode and key
         // saved when the ad was requested, so the caller's action runs after the ad closes.
         super.onAdDismissedFullScreenContent();
         AppOpenLoadCallback appOpenCallback = (AppOpenLoadCallback)target;
         appOpenCallback.adManager.listener.onAction(appOpenCallback.requestCode, appOpenCallback.adKey);
         break;
      default:
         super.onAdDismissedFullScreenContent();
         InterstitialShowCallback showCallback = (InterstitialShowCallback)target;
         showCallback.adsHelper.listener.onAction(showCallback.actionId, showCallback.actionArg);
      }

   }

   public final void onAdFailedToShowFullScreenContent(AdError error) {
      Object target = this.callback;
      boolean useFallback;
      switch(this.kind) {
      case 0:
         super.onAdFailedToShowFullScreenContent(error);
         int adTypeCount = AdConfig.adTypeCount;
         AppOpenLoadCallback appOpenCallback = (AppOpenLoadCallback)target;
         appOpenCallback.adManager.showInterstitial(appOpenCallback.requestCode, appOpenCallback.adKey);
         break;
      default:
         super.onAdFailedToShowFullScreenContent(error);
         InterstitialShowCallback showCallback = (InterstitialShowCallback)target;
         AdsHelper owner = showCallback.adsHelper;
         if (showCallback.fallbackEnabled) {
            useFallback = true;
         } else {
            useFallback = false;
         }

         if (useFallback) {
            owner.showMaxInterstitial(showCallback.actionId, showCallback.actionArg);
         } else {
            owner.listener.onAction(showCallback.actionId, showCallback.actionArg);
         }
      }

   }
}
