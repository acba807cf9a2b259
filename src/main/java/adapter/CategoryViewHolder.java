/*
 * Caches the four views of a category row, looked up once by ID so that binding does not search
 * the view tree again.
 */
package adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

/**
 * Holds two rows and two labels.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * row1 is the list_item_row layout and row2 the list_item_color_row layout. label1 and label3
     * take their matching IDs.
     */
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final TextView label1;
    public final TextView label3;

    public CategoryViewHolder(View view) {
        super(view);
        this.row1 = view.findViewById(R.id.list_item_row);
        this.row2 = view.findViewById(R.id.list_item_color_row);
        this.label1 = view.findViewById(R.id.list_item_label1);
        this.label3 = view.findViewById(R.id.list_item_label3);
    }
}
