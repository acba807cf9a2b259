/*
 * Tracks the finger on a drawer row so DrawerAdapter can highlight it while pressed: down marks
 * the row, and up or cancel clears it with -1.
 */
package drawer;

import android.view.MotionEvent;
import android.view.View;

public final class TouchSelectListener implements View.OnTouchListener {

    public final ItemViewHolder holder;

    public final DrawerAdapter adapter;

    public TouchSelectListener(DrawerAdapter drawerAdapter, ItemViewHolder itemViewHolder) {
        this.adapter = drawerAdapter;
        this.holder = itemViewHolder;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        DrawerAdapter drawerAdapter = this.adapter;
        // Down, up, move and cancel return false, leaving the event to the view so the click
        // listener still fires on up.
        if (action == 0) {
            DrawerAdapter.setPressedPosition(drawerAdapter, this.holder.getPosition());
            return false;
        } else if (action == 1) {
            DrawerAdapter.setPressedPosition(drawerAdapter, -1);
            return false;
        } else if (action != 2) {
            if (action != 3) {
                // Any other action code is reported as consumed and leaves the pressed row
                // unchanged.
                return true;
            }
            DrawerAdapter.setPressedPosition(drawerAdapter, -1);
        }
        return false;
    }
}
