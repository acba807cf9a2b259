/*
 * Serves as the slide-message activity's callback: a "back" action finishes it, an item click
 * points the shared slideshow list at the wish list and jumps to that page, and onStart runs a
 * multi-window check on API 24 and above.
 */
package adapters;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import app.wallpaper.details.WallpaperUtils;

import app.ads.AdConfig;

import callbacks.ActionCallback;
import app.listener.ItemListener;

import java.util.ArrayList;

public final class MesgListener implements ActionCallback, ItemListener {
    public final SlideMesgActivity activity;

    public MesgListener(SlideMesgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int index, String action) {
        // Any action other than "back" is ignored.
        if (action.equals("back")) {
            this.activity.finish();
        }
    }

    @Override
    public void onItemClick(int page) {
        SlideMesgActivity activity = this.activity;
        RecyclerView.Adapter adapter = activity.pagerAdapter;
        ArrayList arrayList = AdConfig.wishList;
        // Dereferencing the adapter here throws NullPointerException before the shared list is
        // touched if pagerAdapter is null.
        adapter.getClass();
        AdConfig.currentItems = arrayList;
        adapter.notifyDataSetChanged();
        // The page is stored on the activity before the pager moves, so the field and the pager
        // agree.
        activity.position = page;
        activity.viewPager.setCurrentItem(page);
    }

    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            WallpaperUtils.checkMultiWindowMode(this.activity);
            int columns = AdConfig.adTypeCount;
        }
    }
}
