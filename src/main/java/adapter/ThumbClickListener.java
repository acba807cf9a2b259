/*
 * Forwards a tap to the owner's itemClickListener with the position fixed when this listener was
 * built, not re-read at click time.
 */
package adapter;

import android.view.View;

public final class ThumbClickListener implements View.OnClickListener {
    public final MixedContentAdapter owner;
    public final int position;

    public ThumbClickListener(MixedContentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override public void onClick(View view) {
        owner.itemClickListener.onItemClick(position);
    }
}
