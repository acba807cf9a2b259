/*
 * Forwards a tap to the adapter's listener with the holder's layout position at click time, not
 * the position captured when the view was bound.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public HolderClickListener(ImageListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.holder.getLayoutPosition());
    }
}
