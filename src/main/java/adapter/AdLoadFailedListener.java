package adapter;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ads.AdConfig;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdListener that falls back to AppLovin native ads when an AdMob ad fails to load.
 *
 */
@SuppressWarnings("rawtypes")
public final class AdLoadFailedListener extends AdListener {

    /**
     * Also receives the new nativeAdLoader, whose callback writes the ad back into it.
     */
    public final WallpaperAdapter adapter;
    public final AdViewHolder holder;

    public AdLoadFailedListener(WallpaperAdapter adapter, AdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Called when an AdMob ad fails to load.
     * <br>
     * Loads an AppLovin native ad into the same container instead.
     *
     * @param adError The specific error that caused the AdMob failure
     */
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // The fallback always runs, whatever the error code.
        super.onAdFailedToLoad (adError);
        FrameLayout adContainer = holder.adContainer;
        // Ad failed to load, load an AppLovin native ad as fallback
        adapter.nativeAdLoader = new MaxNativeAdLoader(AdConfig.APPLOVIN_NATIVE_ID, adapter.context);
        // Slot 0 routes the loaded ad back to WallpaperAdapter's nativeAd field.
        adapter.nativeAdLoader.setNativeAdListener (new NativeAdSlotListener (adapter, adContainer, 0));
        adapter.nativeAdLoader.loadAd ();
    }
}
