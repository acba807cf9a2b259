/*
 * Reacts to image loads for ImageListAdapter tiles. When an image arrives for an item of type "Y",
 * it publishes the adapter's items as AdConfig.currentItems and hands the tile's thumbnail, rows
 * and labels to the adapter's imageLoader for text layout. On failure it logs the stored image
 * string.
 */
package adapter;

import android.graphics.drawable.Drawable;

import app.ads.AdConfig;
import engine.LoadError;
import request.ImageRequestListener;

public final class CategoryImageListener implements ImageRequestListener {
    public final ImageListAdapter adapter;
    public final String imageUrl;
    public final String type;
    public final int position;
    public final ItemViewHolder holder;

    public CategoryImageListener(ImageListAdapter adapter, String imageUrl,
                                 String type, int position, ItemViewHolder holder) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.type = type;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        // Only type "Y" gets text layout. Any other type leaves the rows as the adapter set them,
        // and a null type throws here.
        if (this.type.equals("Y")) {
            // currentItems is set before applyAutoTextLayout, so it holds this adapter's items
            // while the layout runs for this position.
            AdConfig.currentItems = this.adapter.items;
            this.adapter.imageLoader.applyAutoTextLayout(true, this.position,
                    this.holder.thumbnail, this.holder.row1, this.holder.row2,
                    this.holder.row3, this.holder.label1, this.holder.label2,
                    this.holder.label3, this.holder.label4, this.holder.label5,
                    this.holder.label6);
        }
        // Returning false keeps Glide's usual handling in place, so the drawable is still placed
        // into the target view.
        return false;
    }

    @Override
    public final void onLoadFailed(LoadError e) {
        this.adapter.imageLoader.logError("AdapterItemCategory", "ShowRecycleviewImage",
                "Glide_onLoadFailed:" + this.imageUrl);
    }
}
