package adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder class for optimizing ListView performance in CategoryAdapter.
 * <br>
 * This class implements the ViewHolder pattern to cache view references
 * and avoid repeated view inflation during ListView scrolling.
 *
 */
public final class ViewTagHolder {

    /**
     * Title TextView for displaying category names.
     */
    public TextView title;

    /**
     * ImageView for displaying category thumbnails.
     */
    public ImageView icon;

}
