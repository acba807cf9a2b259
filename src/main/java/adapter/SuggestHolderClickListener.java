package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom click listener for suggest image click interactions in the RecyclerView.
 * <br>
 * This listener stores the ViewHolder and resolves its current layout
 * position when the click happens.
 *
 */
public final class SuggestHolderClickListener implements View.OnClickListener {
    /**
     * The holder is kept instead of a position, so a click reports the row's position at click
     * time.
     */
    public final SuggestAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SuggestHolderClickListener(SuggestAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Handles click events on suggest image views.
     * <br>
     * Retrieves the current position from the stored ViewHolder and
     * forwards the click event to the registered item click listener.
     *
     * @param v The view that was clicked
     */
    @Override
    public void onClick(View v) {
        // Perform actual click action
        adapter.clickListener.onItemClick (holder.getLayoutPosition ());
    }
}
