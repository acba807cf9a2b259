package adapter;

import android.view.View;

import engine.LoadError;
import request.ImageRequestListener;

/**
 * Image request listener for wallpaper items.
 * <br>
 * Features:
 * - Hides the item's progress bar when the image is ready
 * - Logs failed image loads with the image URL
 *
 */
public final class WallImageLoadListener implements ImageRequestListener {

    /**
     * Used only for imageHelper in the failure log.
     */
    public final WallpaperAdapter adapter;
    public final String imageUrl;
    public final WallpaperViewHolder holder;

    public WallImageLoadListener(WallpaperAdapter adapter, String imageUrl, WallpaperViewHolder holder) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.holder = holder;
    }

    /**
     * Called when image loading completes successfully.
     *
     * @param model Loaded resource
     * @return false to allow default success handling
     */
    @Override
    public boolean onResourceReady(Object model) {
        // Hide progress bar when image loads successfully to show clean image view
        holder.progressBar.setVisibility (View.GONE);
        // Returning false lets Glide still set the image on the target.
        return false; // Allow default success handling
    }

    /**
     * Called when image loading fails; logs the failed image URL.
     *
     */
    @Override
    public void onLoadFailed(LoadError error) {
        // Log the failed image load
        adapter.imageHelper.logError ("Adapter4kWall", "ShowRecycleviewImage", "Glide_onLoadFailed:" + imageUrl);
    }
}
