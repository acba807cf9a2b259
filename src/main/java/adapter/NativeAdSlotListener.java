package adapter;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * AppLovin MAX native ad listener shared by several adapters.
 * <br>
 * The slot selects the adapter whose native ad state is updated:
 * 0 - WallpaperAdapter, 1 - FavoriteAdapter, any other value - MixedContentAdapter.
 *
 */
public final class NativeAdSlotListener extends MaxNativeAdListener {
    /**
     * Ad slot identifier that selects the adapter type.
     */
    public final int slot;

    /**
     * Adapter that owns the native ad loader and the loaded ad.
     */
    public final RecyclerView.Adapter adapter;

    /**
     * Container where the ad view will be placed.
     */
    public final FrameLayout container;

    /**
     * Constructor for configuring the native ad listener.
     *
     * @param adapter   Adapter that owns the native ad loader
     * @param container Container for ad placement
     * @param slot      Ad slot identifier that determines the adapter type
     */
    public NativeAdSlotListener(RecyclerView.Adapter adapter, FrameLayout container, int slot) {
        // The slot must match the adapter's class, or the cast in onNativeAdLoaded throws
        // ClassCastException.
        this.slot = slot;
        this.adapter = adapter;
        this.container = container;
    }

    /**
     * Handles a loaded native ad.
     * <br>
     * Destroys the adapter's previously loaded ad, stores the new one,
     * and replaces the container's content with the new ad view.
     *
     * @param nativeAdView The native ad view containing the loaded content
     * @param nativeAd The AppLovin MAX native ad instance for lifecycle management
     */
    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, @NonNull MaxAd nativeAd) {
        // Handle native ad events by slot
        switch (slot) {
            // Slot 0 requires a WallpaperAdapter.
            case 0:
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) adapter;
                // Destroy previously stored ad to prevent memory leaks
                if (wallpaperAdapter.nativeAd != null) {
                    // The old ad is destroyed through the current loader. That loader has been
                    // replaced with the one that produced this ad.
                    wallpaperAdapter.nativeAdLoader.destroy(wallpaperAdapter.nativeAd);
                }
                wallpaperAdapter.nativeAd = nativeAd; // Store new ad for lifecycle tracking
                container.removeAllViews (); // Clear any existing ads to prevent overlap
                // nativeAdView is annotated as nullable. It is added as it is.
                container.addView (nativeAdView); // Inject new ad view into container
                return;
            // Slot 1 requires a FavoriteAdapter.
            case 1:
                FavoriteAdapter favoriteAdapter = (FavoriteAdapter) adapter;
                // Destroy previously stored ad to prevent memory leaks
                if (favoriteAdapter.nativeAd != null) {
                    favoriteAdapter.nativeAdLoader.destroy(favoriteAdapter.nativeAd);
                }
                favoriteAdapter.nativeAd = nativeAd; // Store new ad for lifecycle tracking
                container.removeAllViews (); // Clear any existing ads to prevent overlap
                container.addView (nativeAdView); // Inject new ad view into container
                return;
            // Any slot other than 0 or 1 is treated as MixedContentAdapter. That adapter passes 2.
            default:
                MixedContentAdapter mixedAdapter = (MixedContentAdapter) adapter;
                // Destroy previously stored ad to prevent memory leaks
                if (mixedAdapter.nativeAd != null) {
                    mixedAdapter.nativeAdLoader.destroy(mixedAdapter.nativeAd);
                }
                mixedAdapter.nativeAd = nativeAd; // Store new ad for lifecycle tracking
                container.removeAllViews (); // Clear any existing ads to prevent overlap
                container.addView (nativeAdView); // Inject new ad view into container
        }
    }

    /**
     * Handles native ad load failures; no slot takes any action.
     *
     * @param adUnitId The ad unit ID that failed to load
     * @param error The specific error that caused the load failure
     */
    @Override
    public void onNativeAdLoadFailed(String adUnitId, @NonNull MaxError error) {
        // Handle native ad events by slot
        switch (slot) {
            // Failures leave the container as it was for every slot.
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }

    /**
     * Handles native ad click events; no slot takes any action.
     *
     * @param ad The ad that was clicked
     */
    @Override
    public void onNativeAdClicked(@NonNull MaxAd ad) {
        // Handle native ad events by slot
        switch (slot) {
            // Clicks are left to the SDK's default handling.
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }

    /**
     * Ad shown callback; no slot takes any action.
     *
     * @param ad The MaxAd instance representing the shown ad
     */
    private void handleAdShown(@NonNull MaxAd ad) {
        switch (slot) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }

    /**
     * Ad hidden callback; no slot takes any action.
     *
     * @param ad The MaxAd instance representing the hidden ad
     */
    private void handleAdHidden(@NonNull MaxAd ad) {
        switch (slot) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }

    /**
     * Ad revenue callback; no slot takes any action.
     *
     * @param ad The MaxAd instance that generated revenue
     */
    private void handleAdRevenue(@NonNull MaxAd ad) {
        switch (slot) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }

    /**
     * Ad load error callback; no slot takes any action.
     *
     * @param unitId The ad unit ID for error context
     * @param error  The error that occurred during ad loading
     */
    private void handleAdLoadError(String unitId, @NonNull MaxError error) {
        switch (slot) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }

    /**
     * Ad request error callback; no slot takes any action.
     *
     * @param unitId The ad unit ID for error context
     * @param error  The error that occurred during the ad request
     */
    private void handleAdRequestError(String unitId, @NonNull MaxError error) {
        switch (slot) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }

    /**
     * Ad display error callback; no slot takes any action.
     *
     * @param unitId The ad unit ID for error context
     * @param error  The error that occurred during ad display
     */
    private void handleAdDisplayError(String unitId, @NonNull MaxError error) {
        switch (slot) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }
}
