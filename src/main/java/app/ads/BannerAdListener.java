/*
 * Watches one banner load. On success it makes the container visible. On failure it destroys the
 * banner, removes it, hides the container, sets AdConfig.bannerFailed, and asks AdsHelper for a
 * replacement in the same container.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

    public final LinearLayout adContainer;

    public final String adKey;

    public final AdView adView;
    public final FrameLayout frameLayout;

    public final AdsHelper adsHelper;

    public BannerAdListener(AdsHelper adsHelper, LinearLayout linearLayout, String adKey, AdView adView, FrameLayout frameLayout) {
        this.adsHelper = adsHelper;
        this.adContainer = linearLayout;
        this.adKey = adKey;
        this.adView = adView;
        this.frameLayout = frameLayout;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int adTypeCount = AdConfig.adTypeCount;
        // The failed view is destroyed before removal so it is not left attached while the
        // replacement loads into the same container.
        this.adView.destroy();
        this.adContainer.removeView(this.adView);
        this.adContainer.setVisibility(View.GONE);
        AdConfig.bannerFailed = true;
        // The failed banner is replaced by another ad in the same container
        if (AdConfig.NATIVE_AD_UNIT_ID != null) {
            this.adsHelper.loadNativeAd(this.frameLayout, this.adContainer, this.adKey);
        } else {
            this.adsHelper.loadAlternateAd(this.frameLayout, this.adContainer, this.adKey);
        }
    }

    /**
     * Only a successful load makes the container visible, so it stays hidden until a banner
     * arrives.
     */
    public final void onAdLoaded() {
        this.adContainer.setVisibility(View.VISIBLE);
    }
}
