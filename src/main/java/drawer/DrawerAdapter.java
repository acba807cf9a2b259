/*
 * Backs a navigation drawer list of DrawerItem rows, drawing each title with its icon at the start
 * of the text. Two positions drive highlighting: checkedPosition marks the selected row, and
 * pressedPosition marks the row under a finger, which TouchSelectListener updates through
 * setPressedPosition. A row gets the selected color if it matches either position, and a
 * transparent background otherwise. Clicks go through ItemClickListener to drawerFragment.
 */
package drawer;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Fragment.NavigationDrawerFragment;
import com.app.wallpaper.greetings.R;

import app.ads.ItemClickListener;

import java.util.ArrayList;

public final class DrawerAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public NavigationDrawerFragment drawerFragment;
    public int checkedPosition;
    public int pressedPosition;

    /**
     * Both the old and the new pressed row are redrawn so the highlight moves; -1 means none and
     * skips that notify. For example, going from 3 to -1 refreshes only row 3.
     */
    public static void setPressedPosition(DrawerAdapter drawerAdapter, int position) {
        int previous = drawerAdapter.pressedPosition;
        drawerAdapter.pressedPosition = position;
        if (previous >= 0) {
            drawerAdapter.notifyItemChanged(previous);
        }
        if (position >= 0) {
            drawerAdapter.notifyItemChanged(position);
        }
    }

    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list counts as empty, so nothing is bound.
        return arrayList != null ? arrayList.size() : 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        // Binding only asks for positions below getItemCount, so items is non-null here.
        itemViewHolder.textView.setText(((DrawerItem) arrayList.get(position)).title);
        Drawable drawable = ((DrawerItem) arrayList.get(position)).icon;
        TextView textView = itemViewHolder.textView;
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        if (this.checkedPosition == position || this.pressedPosition == position) {
            View view = itemViewHolder.itemView;
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.drawer_item_selected));
            return;
        }
        // The color is reset explicitly because a recycled row keeps the background from its last
        // binding.
        itemViewHolder.itemView.setBackgroundColor(0);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_row, viewGroup, false));
        // Both listeners are attached once per holder and read its position when an event occurs,
        // so they stay correct across rebinds.
        itemViewHolder.itemView.setOnTouchListener(new TouchSelectListener(this, itemViewHolder));
        itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, itemViewHolder));
        return itemViewHolder;
    }
}
