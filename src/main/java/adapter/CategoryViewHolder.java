package adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two rows and two labels, all found by raw resource id. These ids only match the resources
 * they were made with, and a mismatch gives null fields.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final TextView label1;
    public final TextView label3;

    public CategoryViewHolder(View view) {
        super(view);
        this.row1 = view.findViewById(2131362220);
        this.row2 = view.findViewById(2131362219);
        this.label1 = view.findViewById(2131362579);
        this.label3 = view.findViewById(2131362581);
    }
}
