/*
 * Forwards a tap with the position captured at bind time. HolderClickListener instead reads the
 * holder's layout position when the click happens.
 */
package adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    public PositionClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}
