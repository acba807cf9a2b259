/*
 * Falls back to an AppLovin MAX native ad when the Google ad request for a holder fails. It builds
 * a new MaxNativeAdLoader with the owner's activity, attaches a NativeAdSlotListener aimed at the
 * holder's ad container, and starts the load.
 */
package adapter;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdConfig;

public final class NativeAdListener extends AdListener {
    public final MixedContentAdapter owner;
    public final NativeAdViewHolder holder;

    public NativeAdListener(MixedContentAdapter owner, NativeAdViewHolder holder) {
        this.owner  = owner;
        this.holder = holder;
    }

    @Override public void onAdFailedToLoad(LoadAdError p0) {
        super.onAdFailedToLoad(p0);
        FrameLayout container = holder.adContainer;

        // Replaces the owner's shared loader field, so a later failure drops the reference to this
        // loader.
        owner.nativeAdLoader = new MaxNativeAdLoader(AdConfig.APPLOVIN_NATIVE_ID, owner.activity);
        owner.nativeAdLoader.setNativeAdListener(
                new NativeAdSlotListener(owner, container, 2));
        owner.nativeAdLoader.loadAd();
    }
}
