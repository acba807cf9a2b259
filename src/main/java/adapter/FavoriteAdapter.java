/*
 * Shows favorite wallpapers in a RecyclerView and mixes in ad slots. When AdConfig.showTutorial is
 * on, getItemCount, getItemViewType and onBindViewHolder all use the same arithmetic on
 * AdConfig.maxRetryCount, and tile positions are mapped back to list indexes before bindFavorite.
 * Ad slots show one AdView shared by the adapter when darkMode is off, and otherwise a native ad
 * from a loader that is replaced on each bind. onViewRecycled pauses or drops the banner when its
 * slot leaves the screen. categoryPicker must be set before any tile is tapped, because
 * WallpaperClickListener reads it.
 */
package adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import engine.CacheStrategy;
import app.model.WallpaperItem;
import util.StringUtils;
import app.ui.ImageOpenListener;

import java.util.ArrayList;

/**
 * Favorites grid adapter. It places an ad after every AdConfig.maxRetryCount items and shares one
 * banner AdView across ad slots.
 */
public final class FavoriteAdapter extends RecyclerView.Adapter {
    /**
     * Holds WallpaperItem objects. Its indexes are list indexes, not adapter positions, because ad
     * slots sit between them.
     */
    public final ArrayList itemsFav;
    public final Activity activity;
    /**
     * Used by WallpaperImageListener to lay out tile text and to log load failures.
     */
    public final AdsHelper imageHelper;
    /**
     * Not set by the constructor. WallpaperClickListener reads its fragment on every tap.
     */
    public ImageOpenListener categoryPicker;
    /**
     * One banner shared by every ad slot. It is moved into each slot as that slot binds, and it is
     * set back to null in onViewRecycled when consent is required.
     */
    public AdView adView;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public FavoriteAdapter(Activity activity, ArrayList list) {
        if (activity == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.activity = activity;
        this.itemsFav = list;
        this.imageHelper = new AdsHelper(activity);
    }

    /**
     * position is a list index here. An empty or null list, or an index out of range, only logs,
     * so the recycled holder keeps its earlier content.
     */
    public final void bindFavorite(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder tileHolder = (FavoriteViewHolder) holder;

        if (this.itemsFav != null && !this.itemsFav.isEmpty() && position >= 0 && position < this.itemsFav.size()) {
            WallpaperItem favoriteItem = (WallpaperItem) this.itemsFav.get(position);

            // autoImage decides both the URL form and whether text layout runs once the image
            // loads. A null value throws at the equals check below.
            String packageType = favoriteItem.autoImage;
            // Only spaces are escaped. For example "New Year" becomes "New%20Year"; other
            // characters pass through unchanged.
            String encodedFolder = favoriteItem.categoryName.replace(" ", "%20");
            String encodedFile = favoriteItem.imageUrl.replace(" ", "%20");

            if (favoriteItem.vip == 1) {
                // The listed check uses the raw names, not the %20 forms. A listed pair shows the
                // filled heart, an unlisted one the outline.
                String folder = favoriteItem.categoryName;
                String fileName = favoriteItem.imageUrl;
                boolean listed = AdsHelper.isPairListed(folder, fileName);

                if (listed) {
                    tileHolder.typeIcon.setImageResource(R.drawable.ic_favorite_24);
                } else {
                    tileHolder.typeIcon.setImageResource(R.drawable.ic_favorite_border_24);
                }

                tileHolder.typeIcon.setVisibility(View.VISIBLE);
            } else {
                tileHolder.typeIcon.setVisibility(View.GONE);
            }

            String imageUrl;

            // The text rows are hidden; a "Y" item shows its row once loaded. Flag "N" builds the
            // URL as lastPath, then folder, a slash, then file. Other flags use pendingTag and
            // lastKey instead.
            tileHolder.row1.setVisibility(View.GONE);
            tileHolder.row2.setVisibility(View.GONE);
            tileHolder.row3.setVisibility(View.GONE);
            if (packageType.equals("N")) {
                imageUrl = StringUtils.concatAll(new StringBuilder().append(AdConfig.baseUrl), AdConfig.lastUrl, encodedFolder, "/", encodedFile);
            } else {
                imageUrl = StringUtils.concat(new StringBuilder().append(AdConfig.baseUrl).append(AdConfig.imagePath).append(encodedFolder), AdConfig.lastKey, encodedFile);
            }

            // No fade animation, center crop, and a placeholder until the image arrives. The
            // listener is given the encoded file name, which it uses only in its failure log.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.activity).load(imageUrl).dontAnimate().centerCrop();
            ((RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(R.drawable.banner_placeholder_tile)).diskCacheStrategy(CacheStrategy.DEFAULT))
                    .listener(new WallpaperImageListener(this, encodedFile, packageType, position, tileHolder)).into(tileHolder.thumbnail);
            // The listener captures the list index, which WallpaperClickListener uses to index the
            // fragment's items.
            WallpaperClickListener clickListener = new WallpaperClickListener(this, position);
            tileHolder.thumbnail.setOnClickListener(clickListener);

        } else {
            Log.e("Error:", "ShowRecycleviewImage: Invalid position or itemsFav list is null");
        }
    }

    @Override
    public final int getItemCount() {
        int itemCount;
        if (AdConfig.showTutorial) {
            // one ad slot after every maxRetries items
            int size = this.itemsFav.size();
            // Example: with maxRetryCount 3 and 10 favorites, the count is 10 + 10/3 = 13
            // positions, three of them ad slots.
            itemCount = size + (this.itemsFav.size() / AdConfig.maxRetryCount);
        } else {
            itemCount = this.itemsFav.size();
        }
        return itemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // A group of maxRetryCount tiles is followed by one ad. With maxRetryCount 3, positions 3,
        // 7 and 11 satisfy position % 4 == 3 and are ads.
        if (AdConfig.showTutorial && position % (AdConfig.maxRetryCount + 1) == AdConfig.maxRetryCount) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        getItemCount();
        if (viewType == 0) {
            // Counts the ad slots that come before this position. With maxRetryCount 3, position
            // 12 has 12/4 = 3 ads before it and binds list index 9. Below maxRetryCount the count
            // is 0, so both branches bind the same index.
            int adsBefore = AdConfig.showTutorial ? position / (AdConfig.maxRetryCount + 1) : 0;
            if (holder instanceof FavoriteViewHolder) {
                if (position >= AdConfig.maxRetryCount) {
                    position -= adsBefore;
                    this.bindFavorite(holder, position);
                } else {
                    this.bindFavorite(holder, position);
                }
            }
        } else {
            // darkMode off shows the shared banner, darkMode on shows an AppLovin native ad.
            FavoriteAdViewHolder pagerAdViewHolder = (FavoriteAdViewHolder) holder;

            if (!AdConfig.darkMode) {
                pagerAdViewHolder.adContainer.removeAllViews();
                // The first ad bind builds a 300x250 banner, attaches it to this slot and starts
                // its load. The failure listener then swaps in a native ad.
                if (this.adView == null) {
                    AdRequest request = (new AdRequest.Builder()).build();

                    this.adView = new AdView(this.activity);
                    this.adView.setAdUnitId(AdConfig.bannerAdUnitId);
                    AdSize adSize = new AdSize(300, 250);
                    this.adView.setAdSize(adSize);

                    pagerAdViewHolder.adContainer.addView(this.adView);
                    this.adView.loadAd(request);
                    this.adView.setAdListener(new AdLoadListener(this, pagerAdViewHolder));
                } else {
                    // A View can have only one parent, so the banner is detached from its last
                    // slot before being added here. resume undoes the pause applied in
                    // onViewRecycled.
                    ViewGroup parentView = (ViewGroup) this.adView.getParent();
                    if (parentView != null) {
                        parentView.removeView(this.adView);
                    }

                    this.adView.resume();
                    pagerAdViewHolder.adContainer.addView(this.adView);
                }
            } else {
                FrameLayout adContainer = pagerAdViewHolder.adContainer;
                // Destroying the previous loader before making a new one means only the latest
                // bind's loader is kept in the field.
                if (this.nativeAdLoader != null) {
                    this.nativeAdLoader.destroy();
                }
                this.nativeAdLoader = new MaxNativeAdLoader(AdConfig.APPLOVIN_NATIVE_ID, this.activity);
                nativeAdLoader.setNativeAdListener(new NativeAdSlotListener(this, adContainer, 1));
                nativeAdLoader.loadAd();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == 0) {
            View view;
            // adTypeCount 2 picks the list_item_tile_fav_1 layout for tiles; any other value picks
            // list_item_tile_fav_cat.
            if (AdConfig.adTypeCount == 2) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tile_fav_1, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tile_fav_cat, parent, false);
            }
            viewHolder = new FavoriteViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_ad_layout, parent, false);
            viewHolder = new FavoriteAdViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof FavoriteAdViewHolder) {
            FavoriteAdViewHolder adViewHolder = (FavoriteAdViewHolder) holder;
            // Only the slot that still shows the shared banner pauses or destroys it.
            boolean showsAd = this.adView != null && this.adView.getParent() == adViewHolder.adContainer;
            // Clearing the container must come after the parent check, because afterwards
            // getParent no longer points at this container.
            adViewHolder.adContainer.removeAllViews();

            if (showsAd) {
                // Without required consent the banner is only paused, so it can be resumed on the
                // next ad bind. Otherwise it is destroyed and nulled, so the next ad bind builds a
                // fresh one.
                if (!AdConfig.consentRequired) {
                    this.adView.pause();
                } else {
                    this.adView.destroy();
                    this.adView = null;
                }
            }
        }
    }
}
