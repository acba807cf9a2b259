/*
 * Caches the views of a wallpaper tile for WallpaperAdapter, which sets the thumbnail image, the
 * title text, typeIcon for non-image types, and favoriteIcon for locked-status items.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView title;
    public final ImageView typeIcon;
    public final ImageView favoriteIcon;
    public final ProgressBar progressBar;

    public WallpaperViewHolder(View view) {
        super(view);
        this.thumbnail = view.findViewById(R.id.item_image);
        this.title = view.findViewById(R.id.item_title);
        // typeIcon and favoriteIcon are separate views: one shows the media type and the other the
        // heart state.
        this.typeIcon = view.findViewById(R.id.item_icon);
        RelativeLayout textContainer = view.findViewById(R.id.rLayout);
        this.favoriteIcon = view.findViewById(R.id.item_icon1);
        this.progressBar = view.findViewById(R.id.progressBar);
    }
}
