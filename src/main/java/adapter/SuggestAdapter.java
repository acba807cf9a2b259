package adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import app.listener.ItemListener;
import app.model.WallpaperItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import engine.CacheStrategy;

/**
 * RecyclerView adapter for displaying suggested wallpapers and themes.
 * <br>
 * This adapter manages the display and interaction of suggested content
 * including both image wallpapers and text-based themes. It provides
 * specialized viewing logic for different content types based on
 * application configuration settings.
 *
 */
public final class SuggestAdapter extends RecyclerView.Adapter {

    /**
     * This list is read directly. getItemCount throws if it is null.
     */
    public final ArrayList items;
    public final AppCompatActivity activity;
    public final AdsHelper helper;
    public WallpaperItem currentItem;
    /**
     * This receives clicks from both SuggestHolderClickListener and SuggestPositionClickListener.
     */
    public final ItemListener clickListener;

    public SuggestAdapter(AppCompatActivity context, ArrayList items, ItemListener itemListener) {
        this.items = items;
        this.activity = context;
        this.clickListener = itemListener;
        // Initialize Ads helper for ads functionality
        this.helper = new AdsHelper (context);
    }

    /**
     * Creates and initializes the appropriate ViewHolder for the given view type.
     * <br>
     * Inflates different layout resources based on current share prefix
     * setting, with portrait mode supporting image wallpapers and default mode
     * supporting text-based themes.
     *
     * @param parent   The ViewGroup into which the new View will be added
     * @param viewType The view type of the new View
     * @return A new ViewHolder instance
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set default wallpaper type if none specified
        if (AdConfig.sharePrefix == null) {
            // This writes the global AdConfig.sharePrefix, so it affects other adapters as well.
            AdConfig.sharePrefix = "P"; // Default to portrait mode
        }

        View view;
        // Choose layout based on current wallpaper type
        if (AdConfig.sharePrefix.equals ("P")) {
            // Portrait mode layout with multiple labels for detailed information
            view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_suggest_item, parent, false);
        } else {
            // Default mode layout for simple display
            view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_suggest_theme, parent, false);
        }
        return new SuggestViewHolder (view);
    }

    /**
     * Binds data to the ViewHolder at the specified position.
     * <br>
     * Handles different binding logic for portrait (image) and default (text)
     * modes, setting up content display, loading images, and configuring
     * user interactions.
     *
     * @param holder   The ViewHolder which should be updated
     * @param position The position of the item in the data set
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // This uses sharePrefix as it is at bind time. If it changed after the views were created,
        // the holder layout may not match this branch.
        if (AdConfig.sharePrefix.equals ("P")) {
            // Handle portrait mode binding - image wallpapers
            final SuggestViewHolder viewHolder = (SuggestViewHolder) holder;

            if (items == null || items.isEmpty () || position < 0 || position >= items.size ()) {
                Log.e ("Error:", "ShowRecycleviewImage: Invalid position or itemSuggest list is null");
                return;
            }
            // Get current wallpaper item at the specified position
            currentItem = (WallpaperItem) items.get (position);
            final String type = currentItem.autoImage;
            final int layoutHas = currentItem.layout;
            final String orientation = currentItem.orientation;
            final String folder = currentItem.categoryName.replace (" ", "%20");
            // Unlike folder, url is not space-encoded here; the badge checks the plain category
            // name.
            final String url = currentItem.imageUrl;

            // Handle new wallpaper badge display
            if (currentItem.status == 1) {
                // Check if this wallpaper has been viewed before
                if (helper.isPairListed (currentItem.categoryName, currentItem.imageUrl)) {
                    viewHolder.badge.setImageResource (R.drawable.badge_viewed); // Show viewed badge if the wallpaper has already been viewed
                } else {
                    viewHolder.badge.setImageResource (R.drawable.badge_new); // else show a new badge
                }
                viewHolder.badge.setVisibility (View.VISIBLE);
            } else {
                viewHolder.badge.setVisibility (View.GONE);
            }

            String urlThumb;

            // Hide text labels: live wallpapers have none, a recycled holder may still show
            // another item's, and a "Y" item sets its row below.
            viewHolder.firstRow.setVisibility (View.GONE);
            viewHolder.secondRow.setVisibility (View.GONE);
            viewHolder.thirdRow.setVisibility (View.GONE);

            // Construct image URL based on wallpaper type
            if (type.equals ("N")) {
                // Live wallpaper URL construction
                urlThumb = AdConfig.baseUrl + AdConfig.lastUrl + folder + "/" + url;
            } else {
                // Regular image wallpaper URL construction
                urlThumb = AdConfig.baseUrl + AdConfig.imagePath + folder + AdConfig.lastKey + url;
            }

            // Load image
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with (activity)
                    .load (urlThumb)
                    .dontAnimate ()
                    .placeholder (R.drawable.ic_item_holder))
                    .centerCrop ())
                    .diskCacheStrategy (CacheStrategy.AUTOMATIC))
                    .listener (new SuggestImageLoadListener (this, url))
                    .into (viewHolder.image);

            // Configure text labels for "Y" type wallpapers only
            if (type.equals ("Y")) {
                // Apply text styling based on layout type
                switch (layoutHas) {
                    // Layout 1 uses labelOne and labelTwo. The layout number is also passed so the
                    // helper can arrange the rows.
                    case 1:
                        // Single label layout - use first label section
                        helper.applyTextStyle (currentItem, viewHolder.labelOne, viewHolder.labelTwo, layoutHas, viewHolder.secondRow, viewHolder.thirdRow, viewHolder.firstRow);
                        break;
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                        // Multi-label layouts - use second label section
                        helper.applyTextStyle (currentItem, viewHolder.labelThree, viewHolder.labelFour, layoutHas, viewHolder.secondRow, viewHolder.thirdRow, viewHolder.firstRow);
                        break;
                    default:
                        // Other layouts - use third label section
                        helper.applyTextStyle (currentItem, viewHolder.labelFive, viewHolder.labelSix, layoutHas, viewHolder.secondRow, viewHolder.thirdRow, viewHolder.firstRow);
                        break;
                }

                // Calculate responsive dimensions based on screen size and orientation
                DisplayMetrics metrics = new DisplayMetrics ();
                // Get activity context safely
                Context context = helper.getActivityContext ();
                // This width is used when no Activity context is available.
                int screenWidth = 1080; // Default fallback width if context is null

                if (context != null) {
                    ((Activity) context).getWindowManager ().getDefaultDisplay ().getMetrics (metrics);
                    screenWidth = metrics.widthPixels;
                }

                // Use 80% of screen width for label rows
                int imageWidth = screenWidth * 8 / 10;
                // Other orientations keep a square image
                int imageHeight = screenWidth;
                // With a width of 1080, "L" gives a height of 720, "P" gives 1440, and any other
                // orientation gives 1080.
                switch (orientation) {
                    case "L":
                        // Landscape orientation - wider than tall
                        imageHeight = (screenWidth * 2) / 3;
                        break;
                    case "P":
                        // Portrait orientation - taller than wide
                        imageHeight = (screenWidth * 4) / 3;
                        break;
                }

                // Apply calculated dimensions to layout components
                if (layoutHas > 1) {
                    viewHolder.secondRow.getLayoutParams ().width = imageWidth;
                    viewHolder.thirdRow.getLayoutParams ().width = imageWidth;
                }

                // Hide label elements based on layout type
                if (layoutHas == 6 || layoutHas == 7) {
                    viewHolder.labelFour.setVisibility (View.GONE);
                } else {
                    viewHolder.labelFour.setVisibility (View.VISIBLE);
                }
                if (layoutHas == 8 || layoutHas == 9) {
                    viewHolder.labelSix.setVisibility (View.GONE);
                } else {
                    viewHolder.labelSix.setVisibility (View.VISIBLE);
                }

                // Apply calculated dimensions to layout components
                viewHolder.image.getLayoutParams ().height = imageHeight;
            }
            // Set click listener for image interaction
            viewHolder.image.setOnClickListener (new SuggestHolderClickListener (this, holder));
        } else {
            // Handle default mode binding - text themes
            final SuggestViewHolder viewHolder = (SuggestViewHolder) holder;

            if (items == null || items.isEmpty () || position < 0 || position >= items.size ()) {
                Log.e ("Error:", "ShowRecycleviewMesg: Invalid position or itemSuggest list is null");
                return;
            }

            // Get current theme item data
            currentItem = (WallpaperItem) items.get (position);
            String personName = currentItem.author;
            int colorValue = currentItem.color;
            String messageValue1;
            String nameValue;

            // Format quote text with decorative quotation marks
            if (currentItem.message.length () > 40) {
                // Truncate long quotes and add ellipsis
                messageValue1 = "\u275D " + currentItem.message.substring (0, 40) + " ..." + "\u275E";
            } else {
                // Display full quote with decorative quotes
                messageValue1 = "\u275D " + currentItem.message + " \u275E";
            }

            // Format author name with proper attribution
            if (personName.equals ("null") || personName.equals ("")) {
                nameValue = "\u2014 Anonymous"; // Default for unknown authors
            } else {
                nameValue = "\u2014 " + personName; // Author attribution with em dash
            }

            // Apply theme colors and text content
            viewHolder.quoteText.setText (messageValue1); // Set formatted quote text
            viewHolder.authorText.setText (nameValue); // Set author attribution

            // Apply theme background color and click interactions
            viewHolder.itemLayout.setBackgroundColor (colorValue); // Set theme background color
            // The bind-time position is captured for the click.
            viewHolder.itemLayout.setOnClickListener (new SuggestPositionClickListener (this, position));
        }
    }

    /**
     * Returns the total number of items in the adapter.
     * <br>
     * Simply returns the size of the data list without any special
     * calculations for advertisement insertion.
     *
     * @return The number of items in the data set
     */
    @Override
    public int getItemCount() {
        // This count has no ad slots, so positions map directly onto items.
        return items.size ();
    }

}
