package adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import app.model.WallpaperItem;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import engine.CacheStrategy;

/**
 * RecyclerView adapter that handles mixed content types including images, text, and advertisements.
 *
 * <p>This adapter supports two view types:</p>
 * <ul>
 *   <li>{@link #TYPE_IMAGE} - Content items: image wallpapers or text quotes with colored backgrounds</li>
 *   <li>{@link #TYPE_AD} - Advertisement banners (AdMob or AppLovin)</li>
 * </ul>
 *
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MixedContentAdapter extends RecyclerView.Adapter {

    // View type for content items (image or text, depending on the share prefix)
    private static final int TYPE_IMAGE = 0;
    // View type for advertisement slots
    private static final int TYPE_AD = 1;

    // The Activity that hosts ads and Glide requests. The constructor rejects null.
    public final Activity activity;
    public final AdsHelper helper;

    // Ad management fields
    public AdView adView;
    // The most recent AppLovin native ad. NativeAdSlotListener destroys it through nativeAdLoader
    // before storing a replacement.
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;

    // Content management
    public final ArrayList items;
    // Holds the item most recently bound, not any particular visible row.
    public WallpaperItem currentItem;
    public ItemClickListener itemClickListener;
    // This is set in onCreateViewHolder and shared by every quote row. It is 60 for the
    // adapter_mesg layout and 40 otherwise.
    public int messageLimit;

    /**
     * Creates a new MixedContentAdapter with the specified context and data source.
     *
     * @param context The activity context for this adapter
     * @param items   The list of wallpaper items to display
     * @throws IllegalArgumentException if context is null
     */
    public MixedContentAdapter(@NonNull Activity context, ArrayList items) {
        // This check lets the constructor fail early instead of failing later in AdsHelper or an
        // ad view.
        if (context == null) {
            throw new IllegalArgumentException ("Context cannot be null");
        }
        this.activity = context;
        this.items = items;
        this.helper = new AdsHelper (context);
    }

    /**
     * Creates the appropriate ViewHolder based on the view type.
     *
     * <p>Creates different layouts for image items, text items, and advertisement containers
     * based on the current share prefix and layout configuration.</p>
     *
     * @param parent   The ViewGroup into which the new View will be added
     * @param viewType The view type of the new View
     * @return A new ViewHolder instance for the specified view type
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        RecyclerView.ViewHolder holder;

        // Content rows use the image holder only when sharePrefix is "P" and the quote holder
        // otherwise. onBindViewHolder tells them apart with instanceof.
        if (viewType == TYPE_IMAGE) {
            if (AdConfig.sharePrefix.equals ("P")) {
                // Portrait/Grid mode: determine layout based on adTypeCount
                if (AdConfig.adTypeCount == 2) {
                    view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_item, parent, false);
                } else {
                    view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_rv_item, parent, false);
                }
                holder = new ImageViewHolder (view);
            } else {
                // Text item layout - select based on message size configuration
                if (AdConfig.adRetryDelay == 2) {
                    view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_mesg, parent, false);
                    // Every quote row created after this point is truncated at this length,
                    // because the field is adapter-wide.
                    messageLimit = 60;
                } else {
                    //Default message size
                    view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_rv_mesg, parent, false);
                    messageLimit = 40;
                }
                holder = new QuoteViewHolder (view); // Create text view holder
            }
        } else {
            // Ad layout for all ad types
            view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_ad, parent, false);
            // TYPE_AD rows all share one layout. onBindViewHolder chooses the AdMob or AppLovin
            // path at bind time.
            holder = new NativeAdViewHolder (view);
        }
        return holder;
    }

    /**
     * Binds data to the ViewHolder based on view type and position.
     *
     * <p>Handles three different content types:
     * <ul>
     *   <li><b>Image items:</b> Loads wallpaper thumbnails with NEW/viewed badges</li>
     *   <li><b>Text items:</b> Displays text with colored backgrounds</li>
     *   <li><b>Ad items:</b> Initializes and loads AdMob or AppLovin MAX ads</li>
     * </ul>
     *
     * @param holder   The ViewHolder which should be updated to represent the contents
     * @param position The position of the item within the adapter's data set
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType (position);
        int itemCount = getItemCount ();

        if (viewType == TYPE_IMAGE) {

            if (holder instanceof ImageViewHolder) {
                // Handle image content
                int adjustedPosition;
                // The image grid has an ad after every maxRetries items. For example, with
                // maxRetries 4, position 6 gives 6 / 5 = 1, so it maps to item 5.
                if (AdConfig.showTutorial) {
                    // Calculate actual item position accounting for ad insertions
                    int calcPosition = position / (AdConfig.maxRetryCount + 1);
                    // Positions before the first ad slot need no shift.
                    adjustedPosition = (position >= AdConfig.maxRetryCount) ? position - calcPosition : position;
                } else {
                    adjustedPosition = position;
                }

                // Bind image data to the holder
                bindImageItem (holder, adjustedPosition);

            } else {
                // Handle text content
                int adjustedPosition;
                // This is the same mapping as for images, but using adCacheSize. For example, with
                // adCacheSize 3, position 5 gives 5 / 4 = 1, so it maps to item 4.
                if (AdConfig.showTutorial) {
                    // Calculate actual item position accounting for ad insertions
                    int calcPosition = position / (AdConfig.adCacheSize + 1);
                    adjustedPosition = (position >= AdConfig.adCacheSize) ? position - calcPosition : position;
                } else {
                    adjustedPosition = position;
                }

                // Bind text data to the holder
                bindTextItem (holder, adjustedPosition);
            }
        } else {

            // Handle ad content for all ad types
            NativeAdViewHolder viewHolder = (NativeAdViewHolder) holder;

            // When darkMode is false, the slot uses AdMob. When it is true, the slot uses AppLovin
            // MAX.
            if (!AdConfig.darkMode) {
                // Handle AdMob ads
                viewHolder.adContainer.removeAllViews ();

                // One AdView is shared by every ad slot. It is detached from its previous row
                // before being added here, because a View can have only one parent.
                if (adView != null) {
                    // Reuse existing ad if available
                    ViewGroup adParent = (ViewGroup) adView.getParent ();
                    if (adParent != null) {
                        adParent.removeView (adView); // Remove from any existing parent
                    }
                    adView.resume(); // Resume ad lifecycle
                    viewHolder.adContainer.addView (adView); // Add to this holder
                } else {
                    // Create and configure new AdMob ad if first time
                    AdRequest adRequest = new AdRequest.Builder ().build ();
                    // The first ad slot bound creates the shared AdView. Later slots reuse it
                    // until onViewRecycled destroys it.
                    adView = new AdView (activity);

                    adView.setAdUnitId (AdConfig.bannerAdUnitId);
                    adView.setAdSize (new AdSize (300, 250));
                    viewHolder.adContainer.addView (adView);
                    adView.loadAd (adRequest);
                    // Add ad listener for success/failure handling
                    adView.setAdListener (new NativeAdListener (this, viewHolder));
                }

            } else {
                // Handle AppLovin MAX native ads
                FrameLayout adContainer = viewHolder.adContainer;
                // Action: Load new ad, destroying the loader from an earlier bind
                if (nativeAdLoader != null) {
                    nativeAdLoader.destroy ();
                }
                nativeAdLoader = new MaxNativeAdLoader (AdConfig.APPLOVIN_NATIVE_ID, activity);
                // Slot 2 tells NativeAdSlotListener to store the loaded ad on this adapter.
                nativeAdLoader.setNativeAdListener (new NativeAdSlotListener (this, adContainer, 2));
                nativeAdLoader.loadAd ();
            }
        }
    }

    /**
     * Returns the total number of items in the adapter.
     *
     * <p>Calculates the total count including content items and advertisement placeholders
     * based on the current share prefix and ad interval configuration.</p>
     *
     * @return The total number of items including ads if enabled
     */
    @Override
    public int getItemCount() {

        // Check if ad slots are enabled
        if (AdConfig.showTutorial) {
            // Portrait/grid mode: add one ad for every maxRetries items
            if (AdConfig.sharePrefix.equals ("P")) {
                // This adds one ad per full group of maxRetries items. For example, 10 items with
                // maxRetries 4 gives 10 + 2 = 12. maxRetries must be non-zero, or this throws
                // ArithmeticException.
                return items.size () + (items.size () / AdConfig.maxRetryCount);
            } else {
                // Default mode: add one ad for every adCacheSize items
                return items.size () + (items.size () / AdConfig.adCacheSize);
            }
        }
        // No ads, return actual content count
        return items.size ();
    }

    /**
     * Returns the view type for the item at the specified position.
     *
     * <p>Determines whether the item should be displayed as content or as an ad
     * based on the share prefix and the ad slot setting.</p>
     *
     * @param position The position of the item in the adapter's data set
     * @return The view type constant for this position
     */
    @Override
    public int getItemViewType(int position) {

        // Check if ad slots are enabled
        if (AdConfig.showTutorial) {
            // Portrait/Grid mode: show ad at intervals
            if (AdConfig.sharePrefix.equals ("P")) {
                // Every (maxRetries+1)th position is an ad. With maxRetries 4, positions 4, 9 and
                // 14 are ads.
                if (position % (AdConfig.maxRetryCount + 1) == AdConfig.maxRetryCount) {
                    return TYPE_AD; // Return to Show ad
                } else {
                    return TYPE_IMAGE; // Return to Show content
                }
            }
            // Default mode: show text with ad intervals
            if (position % (AdConfig.adCacheSize + 1) == AdConfig.adCacheSize) {
                // The text list uses adCacheSize as its interval. It must agree with getItemCount
                // and the offset used in onBindViewHolder.
                return TYPE_AD; // Return to Show ad
            }
        }
        return TYPE_IMAGE; // Return to Show content
    }

    /**
     * Clears recycled ad containers and pauses or destroys the shared AdMob view if it is in the
     * recycled one.
     *
     * @param holder The ViewHolder being recycled
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled (holder);
        // The shared AdView is detached here so that a recycled row does not keep it.
        if (holder instanceof NativeAdViewHolder) {
            boolean showsAd = adView != null && adView.getParent () == ((NativeAdViewHolder) holder).adContainer;
            ((NativeAdViewHolder) holder).adContainer.removeAllViews ();
            if (showsAd) {
                // Only the row still showing the ad pauses it for the next slot. If it is
                // destroyed, the field is cleared, so the next bind creates a new AdView.
                if (!AdConfig.consentRequired) {
                    adView.pause ();
                } else {
                    adView.destroy ();
                    adView = null;
                }
            }
        }
    }

    // Binds one wallpaper thumbnail. adjustedPosition is an index into items, with ad slots
    // already removed.
    public void bindImageItem(@NonNull final RecyclerView.ViewHolder holder, int adjustedPosition) {
        // Handle portrait/grid mode image display
        final ImageViewHolder viewHolder = (ImageViewHolder) holder;

        // Validate position and data availability to prevent crashes
        if (items == null || items.isEmpty () || adjustedPosition < 0 || adjustedPosition >= items.size ()) {
            Log.e ("Error:", "ShowRecycleviewImage: Invalid position or itemsCategory list is null");
            return;
        }

        // Get wallpaper item data for current position
        currentItem = (WallpaperItem) items.get (adjustedPosition);
        final String type = currentItem.autoImage;
        // Spaces are percent-encoded because folder and url become parts of the request URL; the
        // badge checks the plain names, as the unlocks store them.
        final String folder = currentItem.categoryName.replace (" ", "%20");
        final String url = currentItem.imageUrl.replace (" ", "%20");

        // Display NEW badge for recently added items
        if (currentItem.status == 1) {
            // The badge shows only for status 1. It shows "viewed" if the category/file pair is
            // listed by the helper, and "new" otherwise.
            if (helper.isPairListed (currentItem.categoryName, currentItem.imageUrl)) {
                viewHolder.badge.setImageResource (R.drawable.badge_viewed); // Show viewed badge if the wallpaper has already been viewed
            } else {
                viewHolder.badge.setImageResource (R.drawable.badge_new); // else show a new badge
            }
            viewHolder.badge.setVisibility (View.VISIBLE);
        } else
            viewHolder.badge.setVisibility (View.GONE);

        String baseUrl;
        String urlThumb;

        // Hide the text rows: live wallpapers have none, a recycled holder may still show another
        // item's text, and a "Y" item shows its row once loaded.
        viewHolder.likesRow.setVisibility (View.GONE);
        viewHolder.commentsRow.setVisibility (View.GONE);
        viewHolder.sharesRow.setVisibility (View.GONE);
        // Load live wallpaper or regular image based on type
        if (type.equals ("N")) {
            baseUrl = AdConfig.baseUrl + AdConfig.lastUrl + folder + "/" + url;
            viewHolder.thumbnail.setScaleType (ImageView.ScaleType.FIT_XY);
            urlThumb = baseUrl; // Setup GIF image for loading
        } else {
            baseUrl = AdConfig.baseUrl + AdConfig.imagePath + folder;
            viewHolder.thumbnail.setScaleType (ImageView.ScaleType.CENTER_CROP);
            urlThumb = baseUrl + AdConfig.lastKey + url; // Add thumbnail URL
        }

        // Load image with Glide
        if (!url.equals ("")) {
            // Configure and execute Glide request for image loading
            ((RequestBuilder) ((RequestBuilder) Glide.with (activity)
                    .load (urlThumb)
                    .dontAnimate ()
                    .placeholder (R.drawable.ic_item_holder))
                    .diskCacheStrategy (CacheStrategy.AUTOMATIC))
                    .listener (new ImageLoadCallback (this, folder, url, type, adjustedPosition, viewHolder))
                    .into (viewHolder.thumbnail);
        }

        // Set click listener for image interaction
        viewHolder.thumbnail.setOnClickListener (new ImageClickListener (this, adjustedPosition));
    }

    // Binds one quote row. The quote is truncated to messageLimit characters.
    public void bindTextItem(@NonNull RecyclerView.ViewHolder holder, int adjustedPosition) {
        // Handle portrait/grid text item display
        QuoteViewHolder viewHolder = (QuoteViewHolder) holder;

        // Validate position and data availability to prevent crashes
        if (items == null || items.isEmpty () || adjustedPosition < 0 || adjustedPosition >= items.size ()) {
            Log.e ("Error:", "ShowRecycleviewMesg: Invalid position or itemsCategory list is null");
            return;
        }

        // Get text item data for current position
        currentItem = (WallpaperItem) items.get (adjustedPosition);
        String personName = currentItem.author;
        int colorValue = currentItem.color;
        String messageValue1;
        String nameValue;

        // Format and truncate message if too long
        if (currentItem.message.length () > messageLimit) {
            // The quote is cut at messageLimit. For example, with a limit of 40, a 55-character
            // quote shows its first 40 characters followed by " ...".
            messageValue1 = "\u275D " + currentItem.message.substring (0, messageLimit) + " ..." + "\u275E";
        } else {
            messageValue1 = "\u275D " + currentItem.message + " \u275E";
        }

        // Format author name with dash prefix
        if (personName.equals ("null") || personName.equals ("")) {
            nameValue = "\u2014 Anonymous";
        } else {
            nameValue = "\u2014 " + personName;
        }

        // Apply color and text values to UI elements
        viewHolder.container.setBackgroundColor (colorValue); // Set background color
        viewHolder.quoteText.setText (messageValue1); // Set message text
        viewHolder.authorText.setText (nameValue); // Set author name

        // Set click listener for text item interaction
        ThumbClickListener clickListener = new ThumbClickListener (this, adjustedPosition);
        viewHolder.container.setOnClickListener (clickListener);
    }
}
