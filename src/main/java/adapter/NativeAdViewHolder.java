/*
 * Holds the frame into which a native ad view is placed for one list slot, looked up once when the
 * holder is created.
 */
package adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;

    public NativeAdViewHolder(View itemView) {
        super(itemView);
        adContainer   = itemView.findViewById(R.id.adNativeContainer);
        final TextView sponsoredTag = itemView.findViewById(R.id.sponsoredTag);
    }
}
