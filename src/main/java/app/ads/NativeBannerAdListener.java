/*
 * Shows or hides a MAX banner held in bannerLayout while progressContainer covers the loading
 * time. A successful load makes the banner visible, starts auto refresh and hides the progress
 * view. A load failure or display failure hands the progress view, layout, ad view and helper to
 * AdsHelper.hideMaxBanner. Clicks, expansion, collapse, display and hiding are ignored.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class NativeBannerAdListener implements MaxAdViewAdListener {
   public final AdsHelper manager;
   public final LinearLayout bannerLayout;
   public final MaxAdView maxAdView;
   public final FrameLayout progressContainer;

   public NativeBannerAdListener(FrameLayout progressContainer, LinearLayout bannerLayout, MaxAdView maxAdView, AdsHelper manager) {
      this.manager = manager;
      this.bannerLayout = bannerLayout;
      this.maxAdView = maxAdView;
      this.progressContainer = progressContainer;
   }

   public final void onAdClicked(MaxAd ad) {
   }

   public final void onAdCollapsed(MaxAd ad) {
   }

   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      AdsHelper.hideMaxBanner(this.progressContainer, this.bannerLayout, this.maxAdView, this.manager);
   }

   public final void onAdDisplayed(MaxAd ad) {
   }

   public final void onAdExpanded(MaxAd ad) {
   }

   public final void onAdHidden(MaxAd ad) {
   }

   public final void onAdLoadFailed(String adUnitId, MaxError error) {
      AdsHelper.hideMaxBanner(this.progressContainer, this.bannerLayout, this.maxAdView, this.manager);
   }

   public final void onAdLoaded(MaxAd ad) {
      this.bannerLayout.setVisibility(View.VISIBLE);
      this.maxAdView.startAutoRefresh();
      // The progress view is hidden last, after the banner is already visible, so no empty gap
      // shows between the two.
      this.progressContainer.setVisibility(View.GONE);
   }
}
