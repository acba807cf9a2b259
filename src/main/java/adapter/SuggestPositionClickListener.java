package adapter;

import android.view.View;

/**
 * Custom click listener for text suggest click interactions in the RecyclerView.
 * <br>
 * This listener provides position-based click handling for text suggest items,
 * using a position stored at listener creation time.
 *
 */
public final class SuggestPositionClickListener implements View.OnClickListener {
    /**
     * The position is fixed when the listener is created at bind time. It can be stale if items
     * shift without a rebind.
     */
    public final SuggestAdapter adapter;
    public final int position;

    public SuggestPositionClickListener(SuggestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Handles click events on text suggest views.
     * <br>
     * Forwards the click event to the registered item click listener
     * using the stored position.
     *
     * @param v The view that was clicked
     */
    @Override
    public void onClick(View v) {
        // Forward click event to the registered item click listener
        // Uses the position captured at binding time
        adapter.clickListener.onItemClick (position);
    }
}
