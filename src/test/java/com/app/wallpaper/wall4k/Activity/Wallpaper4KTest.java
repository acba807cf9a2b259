/*
 * Drives the wallpaper activity under Robolectric against a local content server that each test
 * starts and stops. setUp resets the shared AdConfig lists and flags, and the test waits for both
 * lists to fill. It then checks that the tab strip and the pager follow each other's position.
 * Finally it taps the second photo thumbnail and inspects the Intent that the tap starts.
 */
package com.app.wallpaper.wall4k.Activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapter.WallpaperViewHolder;
import app.ads.AdConfig;
import apptest.Content;
import com.app.wallpaper.wall4k.R;
import com.google.android.material.tabs.TabLayout;
import contentserver.ContentServer;
import gallery.GalleryFragment;
import model.WallpaperItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Wallpaper4KTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        // The lists are fresh so that the emptiness checks in the wait below cannot pass on
        // entries an earlier test left in these statics.
        AdConfig.wallpaperList = new ArrayList();
        AdConfig.liveWallpaperList = new ArrayList();
        AdConfig.loadingFlag = AdConfig.adLoadedFlag = AdConfig.vibrateOn = AdConfig.showTutorial = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Both tabs list from the stand-in, tabs and pager follow each other, a photo tap opens its details. */
    @Test
    public void tabsListAndTapOpensDetails() {
        Activity4KWallpaper activity = Robolectric.buildActivity(Activity4KWallpaper.class).setup().get();
        Content.await(() -> !AdConfig.wallpaperList.isEmpty() && !AdConfig.liveWallpaperList.isEmpty());
        assertEquals(3, AdConfig.wallpaperList.size());
        assertEquals("live", ((WallpaperItem) AdConfig.liveWallpaperList.get(1)).type);
        TabLayout tabs = activity.findViewById(R.id.tabLayoutId);
        ViewPager pager = activity.findViewById(R.id.viewpagerId);
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());

        // The filter casts every fragment, so the manager must hold only GalleryFragments;
        // position 0 is the photo tab, as the "photo" imgType asserted below shows.
        GalleryFragment photos = (GalleryFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> ((GalleryFragment) f).position == 0).findFirst().get();
        RecyclerView list = photos.recyclerView;
        // The row's view holder exists only once the list has laid that row out, so the tap must
        // wait for it.
        Content.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        ((WallpaperViewHolder) list.findViewHolderForAdapterPosition(1)).thumbnail.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Wallpaper4KDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITION", -1));
        assertEquals("photo", next.getStringExtra("imgType"));
        // The extras carry the whole list along with the index, so item 1 of the list is the photo
        // that was tapped.
        assertEquals("2", ((WallpaperItem) ((ArrayList) next.getSerializableExtra("array")).get(1)).id);
    }
}
