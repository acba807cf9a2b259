package adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.app.wallpaper.greetings.R;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import app.model.ImageInfo;
import app.wallpaper.details.GifLoadListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import engine.CacheStrategy;

/**
 * Custom ArrayAdapter for displaying image categories in a ListView.
 * <br>
 * Features:
 * - ViewHolder pattern implementation for improved performance
 * - Glide-based image loading with a random color placeholder
 * - Context-aware view inflation with proper null safety
 * - Efficient view recycling for smooth scrolling performance
 *
 */
public final class CategoryAdapter extends ArrayAdapter {

    /**
     * This is always adapter_category, the same layout passed to the super constructor.
     */
    public final int layoutResId;
    public final ArrayList categories;
    public final Activity activity;
    public final AdsHelper helper;
    public ImageInfo currentCategory;

    /**
     * Constructor for CategoryAdapter.
     * <br>
     * Initializes the adapter with the specified context and category data,
     * setting up the layout resource and validating non-null parameters.
     *
     * @param context        The activity context for this adapter
     * @param itemsCategory List of ImageInfo objects to display
     * @throws IllegalArgumentException If context is null
     */
    public CategoryAdapter(@NonNull Activity context, ArrayList itemsCategory) {
        // Initialize the adapter with adapter layout and data
        super (context, R.layout.adapter_category, itemsCategory);

        // This check runs after super(), which has already received the context.
        if (context == null) {
            throw new IllegalArgumentException ("Context cannot be null");
        }

        this.activity = context;
        this.layoutResId = R.layout.adapter_category;
        this.categories = itemsCategory;
        // Initialize Ads helper for ads functionality
        this.helper = new AdsHelper (context);
    }

    /**
     * Creates and returns the view for each category item.
     * <br>
     * Implements the ViewHolder pattern to optimize performance by:
     * - Reusing existing views when possible
     * - Storing view references in the view's tag
     * - Loading the category image with Glide
     *
     * @param position    The position of the item in the adapter's data set
     * @param convertView The old view to reuse, if possible
     * @param parent      The parent ViewGroup that this view will be attached to
     * @return The view for the item at the specified position
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is stored as the view's tag, so reused views get it back through getTag.
        ViewTagHolder ViewHolder;

        // ViewHolder pattern: check if view needs to be inflated or if we can reuse
        if (convertView == null) {
            // Inflate new view using cached activity reference with fallback
            LayoutInflater inflater = (activity != null)
                    ? (LayoutInflater) activity.getSystemService (Context.LAYOUT_INFLATER_SERVICE)
                    : LayoutInflater.from (getContext ());

            // Passing false attaches the view to parent only for its layout params. The ListView
            // adds it itself.
            convertView = inflater.inflate (layoutResId, parent, false);
            ViewHolder = new ViewTagHolder ();
            convertView.setTag (ViewHolder); // Store ViewHolder reference for reuse
        } else {
            // Reuse existing ViewHolder, avoiding expensive view inflation
            ViewHolder = (ViewTagHolder) convertView.getTag ();
        }

        // Out-of-range positions return the view unchanged, which may still show an earlier
        // category.
        if (categories != null && position + 1 <= categories.size ()) {
            currentCategory = (ImageInfo) categories.get (position);
            // The views are looked up again on every call, so the cached holder fields always
            // refer to this convertView.
            ViewHolder.title = convertView.findViewById (R.id.titleMesg);
            ViewHolder.icon = convertView.findViewById (R.id.icon);
            ViewHolder.title.setText (currentCategory.url);

            // Construct complete image URL with spaces encoded
            final String lastPath = currentCategory.path.replace (" ", "%20"); // Replace spaces with URL-safe encoding
            final String url = AdConfig.baseUrl + AdConfig.categoryPath + lastPath;

            // Generate random placeholder color for visual appeal during loading
            int randomColor = helper.getRandomColor ();
            ColorDrawable colorDrawable = new ColorDrawable (randomColor);

            // Configure and execute Glide request for image loading
            ((RequestBuilder) ((RequestBuilder) Glide.with (getContext ())
                    .load (url)
                    .dontAnimate ()
                    .placeholder (colorDrawable))
                    .diskCacheStrategy (CacheStrategy.AUTOMATIC))
                    .listener (new GifLoadListener (this, lastPath, 3))
                    .into (ViewHolder.icon); // Target ImageView
        }

        return convertView;
    }
}
