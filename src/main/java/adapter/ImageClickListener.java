/*
 * Forwards a tap to the owning MixedContentAdapter's itemClickListener, passing the position fixed
 * when this listener was built rather than one read at click time.
 */
package adapter;

import android.view.View;

public final class ImageClickListener implements View.OnClickListener {
    public final MixedContentAdapter owner;
    public final int position;

    public ImageClickListener(MixedContentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override public void onClick(View view) {
        owner.itemClickListener.onItemClick(position);
    }
}
