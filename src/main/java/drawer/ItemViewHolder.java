/*
 * Holds a drawer row view and looks up its R.id.textview once, so DrawerAdapter can set the title
 * and icon on each bind without searching again.
 */
package drawer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public ItemViewHolder(View view) {
        super(view);
        this.textView = view.findViewById(R.id.textview);
    }
}
