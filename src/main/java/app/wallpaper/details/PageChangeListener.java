/*
 * Keeps the activity's per-page state in step with the pager. On each page selection it stores the
 * new position, rebuilds imageUrl from the base URL and the item's imagePath, and copies the
 * item's id and lock status. It then refreshes the lock display and sends a "view" count for that
 * position.
 */
package app.wallpaper.details;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import app.ads.AdConfig;

import model.WallpaperItem;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {


    public final Wallpaper4KDetailsActivity activity;

    public PageChangeListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        String tag = "scroll";
        // Logs every scroll state change at error level.
        Log.e(tag, "PageScrollStateChanged");
    }

    @Override
    public final void onPageSelected(int position) {
        Wallpaper4KDetailsActivity activity = this.activity;
        activity.currentPosition = position;
        this.activity.currentPosition = position;
        Log.d("Main", "Current position: " + position);

        String baseUrl = AdConfig.baseUrl;
        // The position is used directly as an index into wallpaperList, so it must be within the
        // list's size.
        String imageUrl = ((WallpaperItem) activity.wallpaperList.get(activity.currentPosition)).imagePath;
        activity.imageUrl = baseUrl + imageUrl;
        this.activity.wallpaperId = ((WallpaperItem) this.activity.wallpaperList.get(this.activity.currentPosition)).id;
        this.activity.lockStatus = ((WallpaperItem) this.activity.wallpaperList.get(this.activity.currentPosition)).lockStatus;
        // Called only after lockStatus is updated, so the refresh sees the new page's value.
        this.activity.refreshLockState();
        this.activity.sendCountRequest(this.activity.currentPosition, "view");
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
