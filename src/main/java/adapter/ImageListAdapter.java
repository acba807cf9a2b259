/*
 * Binds up to eight wallpaper items into one of two row kinds, chosen for the whole adapter by the
 * viewType string given at construction: "gallery" grid tiles or "message" text rows. Grid tiles
 * take their size from AdConfig.imageSize and build an image URL from AdConfig parts plus the
 * item's category and file name. They load it through Glide with a CategoryImageListener that
 * receives the holder and position. Message rows show the quoted message and its author, sized
 * from AdConfig.messageSize. Each bind overwrites selectedItem, so it holds the most recently
 * bound item rather than a chosen one.
 */
package adapter;

import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.R;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import engine.CacheStrategy;
import app.listener.ItemListener;
import app.model.WallpaperItem;
import util.StringUtils;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final Activity_Home activity;
    /**
     * Raw list whose elements are cast to WallpaperItem when bound, so an element of any other
     * type fails with ClassCastException at bind time.
     */
    public final ArrayList items;
    public final ItemListener listener;
    /**
     * Layout key read in onCreateViewHolder; only "gallery" and "message" are accepted.
     */
    public final String viewType;
    /**
     * Reassigned at the start of every bind and again in each branch, so after scrolling it points
     * at whichever position was bound last.
     */
    public WallpaperItem selectedItem;
    public final AdsHelper imageLoader;

    /**
     * Keeps the caller's list object itself, so later edits to it reach getItemCount and binds
     * once the adapter is notified.
     */
    public ImageListAdapter(Activity_Home activity, String viewType, ArrayList itemArray, ItemListener listener) {
        this.items = itemArray;
        this.activity = activity;
        this.listener = listener;
        this.viewType = viewType;
        this.imageLoader = new AdsHelper(activity);
    }
    @Override
    public int getItemCount() {
        // Both branches give the same cap: 12 items show 8 rows, 3 items show 3, and an empty list
        // shows none.
        if (AdConfig.adTypeCount == 0) {
            return Math.min(8, items.size());
        } else return Math.min(8, items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Switches on the adapter's viewType field, not the int argument, so every holder this
        // adapter creates is of the same kind.
        switch (this.viewType) {
            case "gallery": {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_grid_item, parent, false);
                holder = new ItemViewHolder(view);
                break;
            }
            case "message": {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_item, parent, false);
                holder = new CategoryViewHolder(view);
                break;
            }
            default:
                // Any other string, including a different letter case, fails as soon as the first
                // holder is created.
                throw new IllegalStateException(StringUtils.concat("Unexpected value: ", this.viewType));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount never exceeds the list size, so the position is in range here.
        selectedItem = (WallpaperItem) items.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder currentHolder = (ItemViewHolder) holder;
            if (items.isEmpty() || position < 0 || position >= items.size()) {
                Log.e("Error:", "ShowRecycleviewImage: Invalid position or itemArray list is null");
                return; // skip invalid position
            }
            int width;
            int height;
            // "Large" picks the large dimensions, while "Normal" and every other value fall
            // through to the normal ones. getDimension returns pixels as a float, and the cast
            // drops the fraction, so 180.75 becomes 180.
            switch (AdConfig.imageSize) {
                case "Large":
                    width = (int) activity.getResources().getDimension(R.dimen.grid_width_large);
                    height = (int) activity.getResources().getDimension(R.dimen.grid_height_large);
                    break;
                case "Normal": default:
                    width = (int) activity.getResources().getDimension(R.dimen.grid_width);
                    height = (int) activity.getResources().getDimension(R.dimen.grid_height);
                    break;
            }
            // Size is applied on every bind, so a change to AdConfig.imageSize reaches recycled
            // holders the next time they are bound.
            ViewGroup.LayoutParams params = currentHolder.container.getLayoutParams();
            params.width = width;
            params.height = height;
            currentHolder.container.setLayoutParams(params);
            WallpaperItem item = (WallpaperItem) items.get(position);
            selectedItem = item;

            String wallType = item.autoImage;
            // Only spaces are escaped, e.g. "Good Morning" becomes "Good%20Morning"; other
            // characters go into the URL unchanged.
            String imageFolder = item.categoryName.replace(" ","%20");
            String imageFile = selectedItem.imageUrl.replace(" ","%20");
            // heroPos is a final copy of the position handed to the load listener.
            String imageUri = ""; final int heroPos = position;
            // All three overlay rows are hidden; a "Y" item shows its row once loaded. Type "N"
            // stretches the image with FIT_XY and builds the URL from baseUrl and lastPath; every
            // other type keeps CENTER_CROP and uses pendingTag and lastKey.
            currentHolder.row1.setVisibility(View.GONE);
            currentHolder.row2.setVisibility(View.GONE);
            currentHolder.row3.setVisibility(View.GONE);
            if (wallType.equals("N")) {
                currentHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
                // Pieces are passed in this order: baseUrl, lastUrl, the folder, a "/" and the
                // file.
                imageUri = StringUtils.concatAll(
                        new StringBuilder().append(AdConfig.baseUrl),
                        AdConfig.lastUrl,
                        imageFolder,
                        "/",
                        imageFile
                );
            } else {
                currentHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Here the folder is followed by lastKey and then the file, with no "/" added by
                // this code.
                imageUri = StringUtils.concat(
                        new StringBuilder().append(AdConfig.baseUrl).append(AdConfig.imagePath).append(imageFolder),
                        AdConfig.lastKey,
                        imageFile
                );
            }
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                    .with(activity)
                    .load(imageUri)
                    .dontAnimate()
                    .placeholder(R.drawable.ic_image_placeholder))
                    .diskCacheStrategy(CacheStrategy.DEFAULT))
                    .listener(new CategoryImageListener(this, imageFile, wallType, heroPos, currentHolder))
                    .into(currentHolder.thumbnail);
            // The click listener gets the holder itself rather than a number, unlike message rows,
            // which capture the bind-time position.
            currentHolder.thumbnail.setOnClickListener(new HolderClickListener(this, holder));
        } else if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder currentHolder = (CategoryViewHolder) holder;
            int width;
            int height;
            float subtitle_font = 0;
            float title_font = 0;

            // Row size comes from AdConfig.messageSize here, whereas grid tiles read
            // AdConfig.imageSize; anything but "Large" uses the normal sizes.
            switch (AdConfig.messageSize) {
                case "Large":
                    width = (int) activity.getResources().getDimension(R.dimen.list_width_large);
                    height = (int) activity.getResources().getDimension(R.dimen.list_width_large);
                    subtitle_font = activity.getResources().getDimension(R.dimen.list_subtitle_large);
                    title_font = activity.getResources().getDimension(R.dimen.list_title_large);
                    break;
                case "Normal": default:
                    width = (int) activity.getResources().getDimension(R.dimen.list_width);
                    height = (int) activity.getResources().getDimension(R.dimen.list_width);
                    subtitle_font = activity.getResources().getDimension(R.dimen.list_subtitle);
                    title_font = activity.getResources().getDimension(R.dimen.list_title);
                    break;
            }
            ViewGroup.LayoutParams params = currentHolder.row1.getLayoutParams();
            params.width = width;
            params.height = height;
            currentHolder.row1.setLayoutParams(params);
            // Sizes are set in pixels because getDimension has already converted them; an sp unit
            // here would scale them a second time.
            currentHolder.label1.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitle_font);
            currentHolder.label3.setTextSize(TypedValue.COMPLEX_UNIT_PX, title_font);
            WallpaperItem item = (WallpaperItem) items.get(position);
            selectedItem = item;
            final String title = item.author;
            final String description = selectedItem.message;
            final int  color = item.color;
            // A message over 50 characters keeps its first 50 and ends with " ..." before the
            // closing mark, so an 80-character message shows 50. Shorter messages are wrapped
            // whole.
            String messageLine = (description.length() > 50
                    ? "\u275D " + selectedItem.message.substring(0, 50) + " ...\u275E"
                    : StringUtils.concat(new StringBuilder("\u275D "), selectedItem.message, " \u275E"));
            // An author stored as the text "null" or as an empty string is shown as Anonymous.
            String titleLine = (title.equals("null") || title.equals("")
                    ? "\u2014 " + "Anonymous"
                    : "\u2014 " + title);
            // The item's color int is used directly as the row's background color.
            currentHolder.row2.setBackgroundColor(color);
            currentHolder.label1.setText(messageLine);
            currentHolder.label3.setText(titleLine);
            // The position is fixed at bind time and stays so until this row is bound again.
            currentHolder.row1.setOnClickListener(new PositionClickListener(this, position));
        }
    }
}
