/*
 * Keeps SlideImageActivity in step with its pager: when a page is selected it copies that item's
 * image URL, category and vip value into the activity, looks the URL up in the favorites database
 * to pick the favorite icon, and then refreshes the menu.
 */
package adapters;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdConfig;
import app.model.WallpaperItem;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.R;

import java.util.ArrayList;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SlideImageActivity activity;

    public PageChangeListener(SlideImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int pos) {
        SlideImageActivity activity = this.activity;
        try {
            // pos indexes AdConfig.currentItems; an error here is caught and only logged.
            activity.currentImage = AdConfig.currentItems.get(pos);
            String link = activity.currentImage.imageUrl;
            activity.imageUrl = link;
            activity.category = activity.currentImage.categoryName;
            activity.imageVip = activity.currentImage.vip;
            // The lookup is by image URL; an empty result means the image is not a favorite and
            // gets the add icon.
            ArrayList listRows = activity.favoriteDbHelper.getFavoritesByImageUrl(link);
            if (activity.menu != null) {
                if (listRows.isEmpty()) {
                    activity.menu.findItem(R.id.action_favorite).setIcon(R.drawable.fav_add_white);
                } else if (((WallpaperItem) listRows.get(0)).imageUrl.equals(activity.imageUrl)) {
                    activity.menu.findItem(R.id.action_favorite).setIcon(R.drawable.tick_done);
                }
            } else {
                Log.e("SlideImageActivity", "Menu is null, unable to update icon");
            }
            // Because this sits inside the try, a failure in any earlier step also skips this menu
            // refresh.
            activity.updateMenuVisibility();
        } catch (Exception e) {
            Log.e("SlideImageActivity", "Error in onPageSelected", e);
        }
    }
}
