/*
 * Shows wallpapers in a RecyclerView, with an ad slot after every six tiles when
 * AdConfig.showTutorial is on. getItemCount, getItemViewType and onBindViewHolder share that
 * spacing, and tile positions are mapped back to list indexes before bindWallpaper. Ad slots share
 * one AdMob banner when darkMode is off and get a new AppLovin native loader on each bind when it
 * is on. onViewRecycled pauses or drops the banner when the slot showing it leaves.
 */
package adapter;

import android.content.Context;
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
import model.WallpaperItem;
import util.StringUtils;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final ArrayList wallpapers;
    /**
     * Selects the image field: 0 loads imagePath, and any other value loads thumbFile.
     */
    public final int viewMode;
    public final AdsHelper imageHelper;
    public final Context context;
    public ItemsCallback callback;
    /**
     * One banner shared by all ad slots, moved between containers and cleared on recycle when
     * consent is required.
     */
    public AdView adView;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public WallpaperAdapter(Context context, int viewMode, ArrayList wallpapers) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.context = context;
        this.wallpapers = wallpapers;
        this.viewMode = viewMode;
        this.imageHelper = new AdsHelper(context);
    }

    /**
     * position is a list index. An invalid index or an empty or null list only logs, and the
     * holder keeps its recycled content.
     */
    public final void bindWallpaper(RecyclerView.ViewHolder holder, int position) {
        if (this.wallpapers != null && !this.wallpapers.isEmpty() && position >= 0 && position < this.wallpapers.size()) {
            WallpaperItem wallItem = (WallpaperItem) this.wallpapers.get(position);
            WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
            int tileMode = AdConfig.adTypeCount;

            String wallpaperFile;
            String imageUrl;
            if (this.viewMode == 0) {
                wallpaperFile = ((WallpaperItem) this.wallpapers.get(position)).imagePath;
                // The URL is AdConfig.baseUrl joined with the chosen file path, with no space
                // escaping, unlike FavoriteAdapter.
                imageUrl = StringUtils.concat(new StringBuilder(), AdConfig.baseUrl, wallpaperFile);
            } else {
                wallpaperFile = ((WallpaperItem) this.wallpapers.get(position)).thumbFile;
                imageUrl = StringUtils.concat(new StringBuilder(), AdConfig.baseUrl, wallpaperFile);
            }

            // Unlike the favorites grid, no dontAnimate is applied here. The listener gets the
            // file path and the holder.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.context).load(imageUrl).centerCrop();
            ((RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(R.drawable.placeholder_highquality)).diskCacheStrategy(CacheStrategy.DEFAULT))
                    .listener(new WallImageLoadListener(this, wallpaperFile, wallpaperViewHolder)).into(wallpaperViewHolder.thumbnail);

            String title = ((WallpaperItem) this.wallpapers.get(position)).title;
            wallpaperViewHolder.title.setText(title);

            // lockStatus 1 shows the heart, filled when the item is unlocked and outlined
            // otherwise. Any other value hides it.
            int showRate = ((WallpaperItem) this.wallpapers.get(position)).lockStatus;
            String type = ((WallpaperItem) this.wallpapers.get(position)).type;

            // Only the exact string "image" hides the type icon. Every other type shows the
            // animated icon, and a null type throws.
            if (type.equals("image")) {
                wallpaperViewHolder.typeIcon.setVisibility(View.GONE);
            } else {
                wallpaperViewHolder.typeIcon.setImageResource(R.drawable.ic_animated_gif);
                wallpaperViewHolder.typeIcon.setVisibility(View.VISIBLE);
            }

            if (showRate == 1) {
                if (wallItem.unlocked) {
                    wallpaperViewHolder.favoriteIcon.setImageResource(R.drawable.ic_favorite_24);
                } else {
                    wallpaperViewHolder.favoriteIcon.setImageResource(R.drawable.ic_favorite_border_24);
                }
                wallpaperViewHolder.favoriteIcon.setVisibility(View.VISIBLE);
            } else {
                wallpaperViewHolder.favoriteIcon.setVisibility(View.GONE);
            }

            // Captures the list index, not the adapter position, for the click.
            WallItemClickListener clickListener = new WallItemClickListener(this, position);
            wallpaperViewHolder.thumbnail.setOnClickListener(clickListener);

        } else {
            Log.e("Error:", "ShowRecycleviewImage: Invalid position or wallpaperList list is null");
        }
    }

    @Override
    public final int getItemCount() {
        int itemCount;
        if (AdConfig.showTutorial) {
            // one ad slot for every six wallpapers
            int size = this.wallpapers.size();
            // Example: 14 wallpapers give 14 + 14/6 = 16 positions, two of them ads.
            itemCount = size + (this.wallpapers.size() / 6);
        } else {
            itemCount = this.wallpapers.size();
        }
        return itemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Groups of six tiles are each followed by one ad, so positions 6, 13, 20 and so on
        // satisfy position % 7 == 6.
        if (AdConfig.showTutorial && position % 7 == 6) {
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
            if (AdConfig.showTutorial) {
                // Example: position 15 has 15/7 = 2 ads before it and binds list index 13. Below 6
                // the count is 0, so both branches match.
                int adsBefore = position / 7;
                if (position >= 6) {
                    position -= adsBefore;
                    this.bindWallpaper(holder, position);
                } else {
                    this.bindWallpaper(holder, position);
                }
            } else {
                this.bindWallpaper(holder, position);
            }
        } else {
            AdViewHolder pagerAdViewHolder = (AdViewHolder) holder;
            if (!AdConfig.darkMode) {
                pagerAdViewHolder.adContainer.removeAllViews();
                // The first ad bind creates a 300x250 banner in this slot and loads it.
                // AdLoadFailedListener handles a failure.
                if (this.adView == null) {
                    AdRequest request = (new AdRequest.Builder()).build();
                    this.adView = new AdView(this.context);
                    this.adView.setAdUnitId(AdConfig.bannerAdUnitId);
                    AdSize adSize = new AdSize(300, 250);
                    this.adView.setAdSize(adSize);
                    pagerAdViewHolder.adContainer.addView(this.adView);
                    this.adView.loadAd(request);
                    this.adView.setAdListener(new AdLoadFailedListener(this, pagerAdViewHolder));
                } else {
                    // Detach from the previous slot first, since a View with a parent cannot be
                    // added elsewhere. resume matches the pause applied on recycle.
                    ViewGroup parentView = (ViewGroup) this.adView.getParent();
                    if (parentView != null) {
                        parentView.removeView(this.adView);
                    }
                    this.adView.resume();
                    pagerAdViewHolder.adContainer.addView(this.adView);
                }
            } else {
                FrameLayout container = pagerAdViewHolder.adContainer;
                // A new native loader is made on every bind; the one from an earlier bind is
                // destroyed first, so its pending load delivers nothing.
                if (this.nativeAdLoader != null) {
                    this.nativeAdLoader.destroy();
                }
                this.nativeAdLoader = new MaxNativeAdLoader(AdConfig.APPLOVIN_NATIVE_ID, this.context);
                // This adapter passes 0 as the last argument, where FavoriteAdapter passes 1.
                nativeAdLoader.setNativeAdListener(new NativeAdSlotListener(this, container, 0));
                nativeAdLoader.loadAd();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == 0) {
            // interstitialReady picks the grid tile layout; otherwise the plain tile layout is
            // used. Both bind into a WallpaperViewHolder.
            if (AdConfig.interstitialReady) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tile_grid, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tile, parent, false);
            }
            viewHolder = new WallpaperViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_ad_layout, parent, false);
            viewHolder = new AdViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // Only the slot that still shows the shared banner pauses or destroys it.
            boolean showsAd = this.adView != null && this.adView.getParent() == adViewHolder.adContainer;
            // Clearing runs after the parent check, which needs the banner still attached to
            // compare containers.
            adViewHolder.adContainer.removeAllViews();

            if (showsAd) {
                // Paused banners are resumed on the next ad bind. Destroyed ones are nulled so
                // that bind builds a new banner.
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
