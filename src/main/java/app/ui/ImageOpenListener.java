/*
 * Handles actions from the favorites grid: a "reward" action records the unlocked title and
 * subtitle pair when the reward was granted, points the shared slideshow list at the favorites,
 * and opens SlideImageActivity at the tapped index. onStart runs the multi-window check on API 24
 * and above. startActivitySafely logs a call marker and starts only non-null intents.
 */
package app.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;

import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import app.wallpaper.details.WallpaperUtils;
import com.safedk.android.utils.Logger;

import app.ads.AdConfig;

import callbacks.ActionCallback;

import app.model.KeyValue;

public final class ImageOpenListener implements ActionCallback {
    public final FavoriteFragment fragment;

    public ImageOpenListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(int index, String action) {
        // Every action other than "reward" is ignored.
        if (action.equals("reward")) {
            boolean granted = AdConfig.rewardGranted;
            FavoriteFragment favoriteFragment = this.fragment;
            if (granted) {
                AdConfig.unlockedItems.add(new KeyValue(favoriteFragment.title, favoriteFragment.subtitle));
            }
            // The shared list must be set before the slideshow starts, since its adapter reads
            // AdConfig.currentItems.
            AdConfig.currentItems = favoriteFragment.items;
            Intent intent = new Intent(favoriteFragment.getActivity(), (Class<?>) SlideImageActivity.class);
            // The index refers to a position in the favorites list just installed as the shared
            // list.
            intent.putExtra("POSITION_ID", index);
            startActivitySafely(favoriteFragment, intent);
        }
    }

    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            WallpaperUtils.checkMultiWindowMode(this.fragment.getActivity());
            int columns = AdConfig.adTypeCount;
        }
    }

    public static void startActivitySafely(Fragment fragment, Intent intent) {
        // The marker is logged before the null check, so it appears even when nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
