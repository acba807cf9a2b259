/*
 * Shows one page per wallpaper in a slide RecyclerView, reading every page from the static
 * AdConfig.currentItems list rather than from a list of its own. onCreateViewHolder inflates
 * adapter_item and stores the looked-up views in an ItemViewHolder. onBindViewHolder hides the
 * three rows, chooses a scale type and path segment from the item's autoImage flag, and passes the
 * built address to loadImage. loadImage shows the spinner and starts a Glide request whose
 * SlideImageLoadListener receives the holder and type. Because the list is static, any code that
 * reassigns AdConfig.currentItems changes what getItemCount and onBindViewHolder see.
 */
package adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.R;

import app.ads.AdConfig;
import app.model.WallpaperItem;
import util.StringUtils;

import java.util.ArrayList;

/**
 * Adapter for the slide view; items come from the shared AdConfig.currentItems list, so the count and
 * binding follow whatever list was last assigned there.
 */
public final class ImageAdapter extends RecyclerView.Adapter {
    /**
     * Used as the Glide context and checked for finishing before each load.
     */
    public final SlideImageActivity activity;

    public ImageAdapter(SlideImageActivity activity) {
        this.activity = activity;
    }

    public final void loadImage(ItemViewHolder holder, String imageUrl, final String type) {
        holder.progress.setVisibility(View.VISIBLE);
        SlideImageActivity activity = this.activity;
        // No request starts once the activity is finishing, and the spinner shown above then stays
        // visible.
        if (!activity.isFinishing()) {
            // DATA disk caching keeps the downloaded source bytes, and the memory cache stays on;
            // the casts restore the RequestBuilder type after the option calls.
            try {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                        .with(activity)
                        .load(imageUrl)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
                        .skipMemoryCache(false))
                        .listener(new SlideImageLoadListener(this, holder, type))
                        .into(holder.thumbnail);

            } catch (Exception exception) {
                // Any exception while building the request is only logged, so the page keeps its
                // spinner and previous image.
                Log.e("Error:", exception.getMessage());
            }
        }
    }

    /**
     * Points the shared slideshow list at items and rebinds every page from it.
     */
    public final void updateItems(ArrayList items) {
        // The list reference itself is stored, not a copy, so later changes the caller makes to it
        // show up in this adapter and in every other reader of the field.
        AdConfig.currentItems = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = AdConfig.currentItems;
        // A null list reports zero pages instead of throwing.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.itemView.setTag(Integer.valueOf(position));
        ArrayList arrayList = AdConfig.currentItems;
        ImageView imageView = itemViewHolder.thumbnail;
        // A null or empty list shows the error drawable and fetches nothing.
        if (arrayList != null && !arrayList.isEmpty()) {
            WallpaperItem wallpaperItem = AdConfig.currentItems.get(position);
            String type = wallpaperItem.autoImage;
            String category = wallpaperItem.categoryName;
            String fileName = wallpaperItem.imageUrl;
            // All three rows are hidden on every bind, so a recycled holder never keeps them
            // visible.
            itemViewHolder.titleRow.setVisibility(View.GONE);
            itemViewHolder.detailRow.setVisibility(View.GONE);
            itemViewHolder.actionRow.setVisibility(View.GONE);
            // autoImage must be non-null; "N" selects FIT_CENTER with the lastUrl segment, and any
            // other value selects CENTER_CROP with imagePath. The parts go to
            // StringUtils.concatAll in the order base, segment, category, "/", file name, so
            // category Love with file a.jpg gives an address that ends in Love/a.jpg.
            if (type.equals("N")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                StringBuilder sb = new StringBuilder();
                sb.append(AdConfig.baseUrl);
                loadImage(itemViewHolder, StringUtils.concatAll(sb, AdConfig.lastUrl, category, "/", fileName), type);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(AdConfig.baseUrl);
                loadImage(itemViewHolder, StringUtils.concatAll(sb2, AdConfig.imagePath, category, "/", fileName), type);
            }
        } else {
            imageView.setImageResource(R.drawable.error);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item, viewGroup, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(inflate);
        // Every view lookup happens once per holder here, so binding never calls findViewById.
        itemViewHolder.thumbnail = inflate.findViewById(R.id.adapter_thumbnail);
        itemViewHolder.progress = inflate.findViewById(R.id.adapter_loader);
        itemViewHolder.titleRow = inflate.findViewById(R.id.ad_container_title_row);
        itemViewHolder.detailRow = inflate.findViewById(R.id.details_container);
        itemViewHolder.actionRow = inflate.findViewById(R.id.ad_container_action_row);
        itemViewHolder.titleView = inflate.findViewById(R.id.tv_Title);
        itemViewHolder.subtitleView = inflate.findViewById(R.id.tv_SubTitle);
        itemViewHolder.dateView = inflate.findViewById(R.id.adapter_text_date);
        itemViewHolder.sizeView = inflate.findViewById(R.id.adapter_text_downloads);
        itemViewHolder.resolutionView = inflate.findViewById(R.id.tv_resolution);
        itemViewHolder.statusView = inflate.findViewById(R.id.tv_Status);
        return itemViewHolder;
    }
}
