/*
 * Caches the views of a favorites tile. FavoriteAdapter sets the thumbnail, typeIcon and row
 * visibility, and WallpaperImageListener passes the rows and labels to applyAutoTextLayout in
 * field order.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageView typeIcon;
    public final TextView label5;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label6;

    public FavoriteViewHolder(View view) {
        super(view);
        this.thumbnail = view.findViewById(R.id.fav_thumbnail);
        this.typeIcon = view.findViewById(R.id.item_icon1);
        TextView adLabel = view.findViewById(R.id.textAd);
        // The field order, not the ID numbers, fixes each view's role in applyAutoTextLayout: row2
        // is txtLayout_3 and row3 is txtLayout_2. Swapping these lookups changes which view gets
        // which role.
        this.row1 = view.findViewById(R.id.txtLayout_1);
        this.row2 = view.findViewById(R.id.txtLayout_3);
        this.row3 = view.findViewById(R.id.txtLayout_2);
        // Labels map in the same way: label2 is textview_5, label3 is textview_3, label4 is
        // textview_7 and label6 is textview_6.
        this.label1 = view.findViewById(R.id.textview_1);
        this.label2 = view.findViewById(R.id.textview_5);
        this.label3 = view.findViewById(R.id.textview_3);
        this.label4 = view.findViewById(R.id.textview_7);
        this.label5 = view.findViewById(R.id.tile_label5);
        this.label6 = view.findViewById(R.id.textview_6);
    }
}
