/*
 * Holds the views of one list row for a RecyclerView adapter; the constructor only hands the row
 * to ViewHolder, so every view field stays null until code outside this class assigns it.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout titleRow;
    public LinearLayout detailRow;
    public LinearLayout actionRow;
    public ImageView thumbnail;
    /**
     * Hidden by SlideImageLoadListener once the row's image load ends, whether it succeeded or
     * failed.
     */
    public ProgressBar progress;
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView sizeView;
    public TextView resolutionView;
    public TextView statusView;

    public ItemViewHolder(View v) {
        super(v);
    }
}
