/*
 * Handles a tap on a favorites tile. It reads the tapped item from the FavoriteFragment reached
 * through adapter.categoryPicker, copies its vip flag, category name and image name onto the
 * fragment, then either asks the fragment's helper to show a rate dialog or opens
 * SlideImageActivity at that position. startFragmentActivity writes a fixed debug line before
 * starting any activity.
 */
package adapter;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.safedk.android.utils.Logger;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import app.model.WallpaperItem;
import app.ui.FavoriteFragment;
import app.ui.ImageOpenListener;

import java.util.ArrayList;

public final class WallpaperClickListener implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final int position;

    public WallpaperClickListener(FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageOpenListener categoryPicker = this.adapter.categoryPicker;
        // The position indexes the fragment's items list, not the adapter's itemsFav, and
        // categoryPicker must already be set.
        FavoriteFragment fragment = categoryPicker.fragment;
        ArrayList items = fragment.items;
        fragment.pageNumber = ((WallpaperItem) items.get(this.position)).vip;
        fragment.title = ((WallpaperItem) fragment.items.get(this.position)).categoryName;
        fragment.subtitle = ((WallpaperItem) fragment.items.get(this.position)).imageUrl;

        boolean listed = AdsHelper.isPairListed(fragment.title, fragment.subtitle);
        // A vip item whose folder and file pair is not listed opens the "reward" dialog instead of
        // the viewer. Every other item opens directly.
        if (fragment.pageNumber == 1 && !listed) {
            fragment.helper.showRateDialog(this.position, "reward");
        } else {
            // currentItems is the same list the position came from, so POSITION_ID indexes it
            // directly.
            AdConfig.currentItems = fragment.items;
            Intent intent = new Intent(fragment.getActivity(), SlideImageActivity.class);
            intent.putExtra("POSITION_ID", this.position);
            startFragmentActivity(fragment, intent);
        }
    }

    // Logs the call before starting the activity from the fragment
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after the log line, and no activity is started.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
