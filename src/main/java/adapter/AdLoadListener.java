/*
 * Falls back from a failed banner to a native ad. When the shared AdView in FavoriteAdapter
 * reports a load failure, this listener builds a new MaxNativeAdLoader on that adapter and loads a
 * native ad into the ad container of the holder captured at construction.
 */
package adapter;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdConfig;

public final class AdLoadListener extends AdListener {
    public final FavoriteAdapter adapter;
    public final FavoriteAdViewHolder holder;

    public AdLoadListener(FavoriteAdapter adapter, FavoriteAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        FrameLayout adContainer = holder.adContainer;
        FavoriteAdapter adapter = this.adapter;
        // The container comes from the holder bound when the banner was created, which may no
        // longer be the slot now showing the banner. The new loader is stored in the adapter's
        // nativeAdLoader field, the same field the dark-mode bind path fills.
        adapter.nativeAdLoader = new MaxNativeAdLoader(AdConfig.APPLOVIN_NATIVE_ID, adapter.activity);
        adapter.nativeAdLoader.setNativeAdListener(new NativeAdSlotListener(adapter, adContainer, 1));
        adapter.nativeAdLoader.loadAd();
    }
}
