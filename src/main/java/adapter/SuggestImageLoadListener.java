package adapter;

import androidx.annotation.Nullable;

import engine.LoadError;
import request.ImageRequestListener;

/**
 * Image request listener for the suggest adapter.
 * <br>
 * Logs failed image loads with suggest-specific context and leaves
 * successful loads to the default handling.
 *
 */
public final class SuggestImageLoadListener implements ImageRequestListener {
    /**
     * Used only to reach helper for logging.
     */
    public final SuggestAdapter adapter;
    public final String imageUrl;

    /**
     * imageUrl is the raw url. It is used only in the failure log message.
     */
    public SuggestImageLoadListener(SuggestAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    /**
     * Called when image loading completes successfully.
     *
     * @param model Loaded resource
     * @return false to allow default success handling
     */
    @Override
    public boolean onResourceReady(@Nullable Object model) {
        // Returning false lets Glide set the resource on the target as usual.
        return false; // Allow default handling
    }

    /**
     * Called when image loading fails; logs the failed image URL.
     *
     */
    @Override
    public void onLoadFailed(@Nullable LoadError e) {
        // The failure is only logged. The placeholder stays in the view.
        adapter.helper.logError ("AdapterRVSuggest", "ShowRecycleviewImage", "Glide_onLoadFailed:" + imageUrl);
    }
}
