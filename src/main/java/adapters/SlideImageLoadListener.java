/*
 * Reacts to the end of an image load for one adapter row: it hides the row's progress bar on
 * success and on failure, and on success with the flag "Y" it also asks the activity's AdsHelper
 * to lay out the row's text overlay around the loaded thumbnail.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdsHelper;
import engine.LoadError;
import request.ImageRequestListener;

public final class SlideImageLoadListener implements ImageRequestListener {
    public final ImageAdapter owner;
    public final ItemViewHolder holder;
    public final String flag;

    public SlideImageLoadListener(ImageAdapter adapter, ItemViewHolder holder, String flag) {
        this.owner = adapter;
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        ItemViewHolder holder = this.holder;
        holder.progress.setVisibility(View.GONE);
        // Only the exact string "Y" enables the overlay; any other flag just hides the spinner.
        boolean flag = this.flag.equals("Y");
        if (flag) {
            AdsHelper helper = owner.activity.appHelper;
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is not
            // bound to a position, and that value is passed on as it is.
            int pos = holder.getAdapterPosition();
            ImageView img = holder.thumbnail;
            LinearLayout l1 = holder.titleRow;
            LinearLayout l2 = holder.detailRow;
            LinearLayout l3 = holder.actionRow;
            TextView t1 = holder.titleView;
            TextView t2 = holder.subtitleView;
            TextView t3 = holder.dateView;
            TextView t4 = holder.sizeView;
            TextView t5 = holder.resolutionView;
            TextView t6 = holder.statusView;
            helper.applyAutoTextLayout(false, pos, img, l1, l2, l3, t1, t2, t3, t4, t5, t6);
        }
        return false;
    }

    @Override
    public final void onLoadFailed(LoadError loadError) {
        // On failure only the spinner is hidden; no overlay layout is attempted.
        holder.progress.setVisibility(View.GONE);
    }
}
