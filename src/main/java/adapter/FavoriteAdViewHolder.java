/*
 * Holds the ad slot view for FavoriteAdapter. adContainer is the FrameLayout that takes either the
 * shared banner or a native ad.
 */
package adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

public final class FavoriteAdViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;

    public FavoriteAdViewHolder(View view) {
        super(view);
        this.adContainer = view.findViewById(R.id.ad_container);
        TextView adLabel = view.findViewById(R.id.textAd);
    }
}
