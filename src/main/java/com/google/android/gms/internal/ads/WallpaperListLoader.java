/*
 * Turns one 4K list reply into a tab's adapter in two steps: apply runs on the loader's worker
 * thread and fills wallpapers, then accept runs on the main thread with apply's result, so it must
 * come second. Position 0 of the tab's fragment counts as the photo tab, any other position as the
 * live one.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import adapter.WallpaperAdapter;

import app.ads.AdConfig;

import gallery.FragmentHolder;
import gallery.GalleryFragment;
import gallery.ListLoadCallback;

import model.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The 4K list loader of one gallery tab: reads the {"4K_WALLPAPER":[{"id","type","title","image",
 * "thumb","premium","view_count",...}]} reply, then on the main thread hides the tab's loading view
 * and shows the list, kept in AdConfig.wallpaperList (photo tab) or AdConfig.liveWallpaperList.
 */
public final class WallpaperListLoader implements Function<String, Boolean>, Consumer<Boolean> {
    public final FragmentActivity activity;
    /** The tab the list is for. */
    public final FragmentHolder holder;
    /**
     * Filled by apply and handed whole to the adapter and AdConfig in accept; entries parsed
     * before a failing one stay here but are never shown.
     */
    public final ArrayList<WallpaperItem> wallpapers = new ArrayList<>();

    public WallpaperListLoader(FragmentActivity activity, FragmentHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public Boolean apply(String reply) {
        try {
            // A null reply from a failed fetch, a missing key or a malformed entry all throw and
            // end as false below.
            JSONArray array = new JSONObject(reply).getJSONArray("4K_WALLPAPER");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                WallpaperItem wallpaper = new WallpaperItem();
                wallpaper.id = object.getString("id");
                wallpaper.type = object.getString("type");
                wallpaper.title = object.getString("title");
                wallpaper.imagePath = object.getString("image");
                wallpaper.thumbFile = object.getString("thumb");
                // getInt is strict: a missing or non-numeric count in any one entry fails the
                // whole list.
                wallpaper.lockStatus = object.getInt("premium");
                wallpaper.viewCount = object.getInt("view_count");
                wallpaper.downloadCount = object.getInt("download_count");
                wallpaper.setCount = object.getInt("set_count");
                wallpaper.shareCount = object.getInt("share_count");
                wallpapers.add(wallpaper);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void accept(Boolean loaded) {
        GalleryFragment fragment = holder.fragment;
        // The loading view is hidden on both outcomes, so a failed load sets no adapter and only
        // logs the error.
        fragment.loadingLayout.setVisibility(View.GONE);
        if (!loaded) {
            fragment.loader.logError("Fragment_4KWallpaper", "Load4KList", "Load4KList_Failed");
            return;
        }
        WallpaperAdapter adapter = new WallpaperAdapter(activity, fragment.position, wallpapers);
        // Mode 2 is the photo branch of ListLoadCallback, mode 1 the live one.
        adapter.callback = new ListLoadCallback(fragment, fragment.position == 0 ? 2 : 1);
        fragment.recyclerView.setAdapter(adapter);
        // For example position 1 stores the list in AdConfig.liveWallpaperList and keeps the
        // adapter as liveAdapter.
        if (fragment.position == 0) {
            AdConfig.wallpaperList = wallpapers;
            fragment.photoAdapter = adapter;
        } else {
            AdConfig.liveWallpaperList = wallpapers;
            fragment.liveAdapter = adapter;
        }
    }
}
