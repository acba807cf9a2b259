/*
 * Routes adapter events to GalleryFragment. onAction opens details directly. onItemsChanged stores
 * the new list in AdConfig, then either shows an interstitial or opens details. onStart checks
 * multi-window mode on API level 24 and later.
 */
package gallery;

import android.os.Build;

import adapter.ItemsCallback;

import app.ads.AdConfig;

import app.wallpaper.details.WallpaperUtils;

import callbacks.ActionCallback;

import java.util.ArrayList;

public final class ListLoadCallback
implements ActionCallback, ItemsCallback {

    /**
     * 1 selects the live list; 0 and 2 both take the photo branch.
     */
    public final int mode;
    public final GalleryFragment owner;

    public ListLoadCallback(GalleryFragment galleryfragment, int i) {
        mode = i;
        owner = galleryfragment;
    }

    @Override
    public void onAction(int i, String s) {
        // openDetails takes the type before the position, the reverse of this method's parameters.
        GalleryFragment.openDetails(owner, s, i);
    }

    // Mode 1 serves the live list, every other mode the photo list
    @Override
    public void onItemsChanged(ArrayList arraylist, int i) {
        switch (mode) {
        case 1:
            AdConfig.liveWallpaperList = arraylist;
            // While adLoadedFlag is false, the position goes to showInterstitialWithFrequency with
            // type "live" instead of opening details.
            if (!AdConfig.adLoadedFlag)
            {
                owner.loader.showInterstitialWithFrequency(i, "live", true, false, AdConfig.vibrateOn);
                return;
            } else
            {
                GalleryFragment.openDetails(owner, "live", i);
                return;
            }

        default:
            AdConfig.wallpaperList = arraylist;
            if (!AdConfig.adLoadedFlag)
            {
                owner.loader.showInterstitialWithFrequency(i, "photo", true, false, AdConfig.vibrateOn);
                return;
            } else
            {
                GalleryFragment.openDetails(owner, "photo", i);
                return;
            }
        }
    }

    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            WallpaperUtils.checkMultiWindowMode(owner.getActivity());
            int adTypeCount = AdConfig.adTypeCount;
        }
    }
}
