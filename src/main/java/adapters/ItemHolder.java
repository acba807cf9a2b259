/*
 * Plain view holder whose four public view fields are left unset by the constructor, so whoever
 * creates it must assign them.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleView;
    public TextView countView;
    public TextView dateView;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
