/*
 * Load listener for one MixedContentAdapter image tile. On success it acts only for items flagged
 * "Y": it publishes the adapter's list to the shared AdConfig.currentItems. It then asks the
 * adapter's helper to lay out the tile's overlay rows and text views for this position. On failure
 * it logs the two URL parts through the same helper.
 */
package adapter;

import android.graphics.drawable.Drawable;

import app.ads.AdConfig;
import engine.LoadError;
import request.ImageRequestListener;

public final class ImageLoadCallback implements ImageRequestListener {
    public final MixedContentAdapter owner;
    public final String fullUrl;
    public final String thumbUrl;
    public final String visibleFlag;
    public final int position;
    public final ImageViewHolder viewHolder;

    public ImageLoadCallback(MixedContentAdapter owner, String fullUrl, String thumbUrl, String visibleFlag, int position, ImageViewHolder viewHolder) {
        this.owner      = owner;
        this.fullUrl    = fullUrl;
        this.thumbUrl   = thumbUrl;
        this.visibleFlag    = visibleFlag;
        this.position   = position;
        this.viewHolder = viewHolder;
    }

    @Override public boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        // Exact, case-sensitive match; any other flag leaves the overlay rows as they are.
        if (visibleFlag.equals("Y")){
            AdConfig.currentItems = owner.items;
            owner.helper.applyAutoTextLayout(
                    true, position,
                    viewHolder.thumbnail,
                    viewHolder.likesRow, viewHolder.commentsRow, viewHolder.sharesRow,
                    viewHolder.titleText, viewHolder.subtitleText, viewHolder.dateText, viewHolder.authorText, viewHolder.countText, viewHolder.statusText
            );
        }
        return false;
    }

    @Override public void onLoadFailed(LoadError error) {
        // The message joins fullUrl and thumbUrl with a "/" so that both parts of the failed
        // request appear in one log line.
        owner.helper.logError(
                "AdapterItemCategory",
                "ShowRecycleviewImage",
                "Glide_onLoadFailed:" + fullUrl + "/" + thumbUrl);
    }
}
