/*
 * Holds one image tile's views, which are looked up by id once when the holder is created and
 * reused on every rebind. They are the main image, a badge icon, three rows and six text views.
 * ImageLoadCallback hands the rows and the texts to the adapter helper's applyAutoTextLayout in
 * the order they are declared here.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageView badge;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView authorText;
    public final TextView countText;
    public final TextView statusText;
    public final LinearLayout likesRow;
    public final LinearLayout commentsRow;
    public final LinearLayout sharesRow;

    public ImageViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout lacks that id, and the null is then
        // kept in the final field.
        thumbnail   = itemView.findViewById(R.id.ivMain);
        badge   = itemView.findViewById(R.id.iconVideo);
        final TextView sponsoredTag = itemView.findViewById(R.id.sponsoredTag);
        likesRow = itemView.findViewById(R.id.likes_row);
        commentsRow = itemView.findViewById(R.id.comments_row);
        sharesRow = itemView.findViewById(R.id.shares_row);
        titleText = itemView.findViewById(R.id.pvImageTitle);
        subtitleText = itemView.findViewById(R.id.pvImageDescription);
        dateText = itemView.findViewById(R.id.pvImageDate);
        authorText = itemView.findViewById(R.id.pvImageName);
        countText = itemView.findViewById(R.id.pvImageCount);
        statusText = itemView.findViewById(R.id.pvImageStatus);
    }
}
