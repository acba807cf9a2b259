package adapter;

import android.view.View;

/**
 * Click listener implementation for text-based wallpaper and quotes positions.
 * <br>
 * This listener handles click events for text-based wallpaper, quotes and theme positions
 * in the RecyclerView and forwards them to the main adapter's callback
 * for further processing.
 *
 */
public final class WallItemClickListener implements View.OnClickListener {
    /**
     * Both callback and wallpapers are read from the adapter when the click happens.
     */
    public final WallpaperAdapter adapter;
    public final int position;

    public WallItemClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Handles click events for text-based wallpaper and quotes positions.
     * <br>
     * Forwards the click event to the adapter's callback together with
     * the wallpaper list and the position captured at creation time.
     *
     * @param view The text view/container that was clicked
     */
    @Override
    public void onClick(View view) {
        // Forward click event to callback with cached position data
        adapter.callback.onItemsChanged (adapter.wallpapers, position);
    }
}
