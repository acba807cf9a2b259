/*
 * Caches the views of an ImageListAdapter tile. CategoryImageListener passes thumbnail, the three
 * rows and the six labels, in field order, to applyAutoTextLayout.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final ImageView thumbnail;
    public final TextView label5;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label6;

    public ItemViewHolder(View view) {
        super(view);
        this.container = view.findViewById(R.id.gallery_item_relativelayout);
        this.thumbnail = view.findViewById(R.id.thumbnail);
        // As in FavoriteViewHolder, row2 is txtLayout_3 and row3 is txtLayout_2. The labels follow
        // the same ID-to-field mapping, so both tile kinds feed the layout call the same way.
        this.row1 = view.findViewById(R.id.txtLayout_1);
        this.row2 = view.findViewById(R.id.txtLayout_3);
        this.row3 = view.findViewById(R.id.txtLayout_2);
        this.label1 = view.findViewById(R.id.textview_1);
        this.label2 = view.findViewById(R.id.textview_5);
        this.label3 = view.findViewById(R.id.textview_3);
        this.label4 = view.findViewById(R.id.textview_7);
        this.label5 = view.findViewById(R.id.tile_label5);
        this.label6 = view.findViewById(R.id.textview_6);
    }
}
