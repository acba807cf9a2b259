/*
 * Pager adapter for the details screen that inflates one page per entry in the activity's
 * wallpaper list and loads each preview with Glide. It stores that list on the activity, so the
 * count and every page read the same list as the click and page-change listeners. Each page also
 * replaces the activity's previewImage reference.
 */
package app.wallpaper.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.app.wallpaper.wall4k.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ads.AdConfig;

import model.WallpaperItem;

import engine.CacheStrategy;

import java.util.ArrayList;

public final class DetailsPagerAdapter extends PagerAdapter {
    public final Wallpaper4KDetailsActivity activity;
    public final LayoutInflater inflater;
    public final Wallpaper4KDetailsActivity context;

    public DetailsPagerAdapter(Wallpaper4KDetailsActivity activity, Wallpaper4KDetailsActivity context, ArrayList wallpaperList) {

        this.activity = activity;
        this.context = context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");

        // A null list becomes empty, so getCount returns 0 rather than throwing.
        if (wallpaperList == null) {
            wallpaperList = new ArrayList<>();
        }
        activity.wallpaperList = wallpaperList;
    }

    @Override
    public final int getCount() {
        return this.activity.wallpaperList.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.details_page, viewGroup, false);
        LinearLayout llAds = inflate.findViewById(R.id.details_ad_layout);
        // This field holds the most recently inflated page's image view. Because ViewPager also
        // creates pages next to the visible one, it may not be the page being shown.
        this.activity.previewImage = inflate.findViewById(R.id.details_preview);
        ProgressBar progressBar = inflate.findViewById(R.id.details_progress);

        // The full image URL is the shared base URL followed by the item's imagePath.
        String url = AdConfig.baseUrl + ((WallpaperItem) this.activity.wallpaperList.get(i)).imagePath;

        RequestBuilder request = Glide.with(context).load(url).placeholder(R.drawable.details_placeholder);
        RequestBuilder request2 = (RequestBuilder) (request).diskCacheStrategy(CacheStrategy.PREVIEW);
        RequestBuilder request3 = (RequestBuilder) request2.skipMemoryCache(false);

        // The spinner is hidden only on success; on failure it stays visible.
        ProgressHideListener listener = new ProgressHideListener(progressBar);
        RequestBuilder request4 = request3.listener(listener);


        ImageView imageView = this.activity.previewImage;

        request4.into(imageView);
        this.activity.previewImage.setOnClickListener(new com.google.android.material.datepicker.WallpaperActionClickListener(this, 6));
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
        viewGroup.addView(inflate, new ViewGroup.LayoutParams(-1, -1));

        return inflate;
    }

    @Override
    public final int getItemPosition(Object obj) {
        // -1 is PagerAdapter.POSITION_NONE, so every page is destroyed and rebuilt after
        // notifyDataSetChanged.
        return -1;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        View view = (View) obj;
        viewGroup.removeView(view);
    }
}
