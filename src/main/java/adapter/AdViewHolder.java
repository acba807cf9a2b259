package adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

/**
 * ViewHolder class for managing advertisement container views in the RecyclerView.
 * <br>
 * This ViewHolder holds the container into which AdMob or AppLovin
 * advertisement views are placed.
 *
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {

    /**
     * FrameLayout container for advertisement content.
     * <br>
     * This container is used to hold various types of ads:
     * - AdMob AdView instances
     * - AppLovin native ad views
     */
    public final FrameLayout adContainer;

    /**
     * Constructor for AdViewHolder initialization.
     * <br>
     * Initializes the ViewHolder with the provided view and sets up the ad container reference.
     *
     * @param itemView The root view of the ad item layout
     */
    public AdViewHolder(@NonNull View itemView) {
        // The container is looked up by R.id.containerAd. Ads are added and removed inside it by
        // the adapters.
        super (itemView);

        // Container where ads will be injected dynamically
        adContainer = itemView.findViewById (R.id.containerAd);

        TextView adLabel = itemView.findViewById(R.id.adText);
    }
}
