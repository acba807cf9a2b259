/*
 * Listens for favorites tile image loads from FavoriteAdapter. When a "Y" item's image arrives, it
 * points AdConfig.currentItems at the adapter's itemsFav and has imageHelper lay out that tile's
 * rows and labels. Failures are logged with the encoded file name.
 */
package adapter;

import android.graphics.drawable.Drawable;

import app.ads.AdConfig;
import engine.LoadError;
import request.ImageRequestListener;

public final class WallpaperImageListener implements ImageRequestListener {
    public final FavoriteAdapter adapter;
    public final String imageUrl;
    public final String type;
    public final int position;
    public final FavoriteViewHolder holder;

    public WallpaperImageListener(FavoriteAdapter adapter, String imageUrl, String type, int position, FavoriteViewHolder holder) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.type = type;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        // Only the "Y" flag, the same autoImage value bindFavorite read, triggers text layout. A
        // null flag throws.
        if (this.type.equals("Y")) {
            // position is the list index bindFavorite received, so it matches the itemsFav list
            // set here.
            AdConfig.currentItems = this.adapter.itemsFav;
            this.adapter.imageHelper.applyAutoTextLayout(true, this.position, this.holder.thumbnail, this.holder.row1, this.holder.row2, this.holder.row3, this.holder.label1, this.holder.label2, this.holder.label3, this.holder.label4, this.holder.label5, this.holder.label6);
        }
        // false lets Glide place the drawable into the thumbnail as usual.
        return false;
    }

    @Override
    public final void onLoadFailed(LoadError e) {
        this.adapter.imageHelper.logError("AdapterFavorite", "ShowRecycleviewImage", "Glide_onLoadFailed:" + this.imageUrl);
    }
}
