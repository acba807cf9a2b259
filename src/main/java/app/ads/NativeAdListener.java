/*
 * Places a MAX native ad into a given FrameLayout. On load, it sizes the ad view to full width and
 * 250 dp high, makes the container visible and replaces the container's children with the ad. On
 * failure, it empties the container and asks the helper's showNativeAd to fill it with the key "M"
 * instead.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public final class NativeAdListener extends MaxNativeAdListener {
   public final Context context;
   public final FrameLayout container;
   public final AdsHelper manager;

   public NativeAdListener(AdsHelper manager, Context context, FrameLayout container) {
      this.manager = manager;
      this.context = context;
      this.container = container;
   }

   public final void onNativeAdClicked(MaxAd ad) {
   }

   public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
      int adTypeCount = AdConfig.adTypeCount;
      FrameLayout container = this.container;
      container.removeAllViews();
      this.manager.showNativeAd(container, "M");
   }

   public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
      super.onNativeAdLoaded(adView, ad);
      Context context = this.context;
      // -1 is LayoutParams.MATCH_PARENT; dpToPx turns 250 dp into pixels for the screen's density,
      // for example 750 px at density 3.
      adView.setLayoutParams(new FrameLayout.LayoutParams(-1, AppLovinSdkUtils.dpToPx(context, 250)));
      FrameLayout container = this.container;
      container.setVisibility(View.VISIBLE);
      container.removeAllViews();
      container.addView(adView);
   }
}
