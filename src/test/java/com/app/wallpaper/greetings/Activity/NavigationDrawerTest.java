/*
 * Drives the main navigation activity against a local content server and checks that each drawer
 * row and each options-menu item either swaps the fragment in the container or starts the expected
 * intent. The checked values live in static AdConfig fields, so setUp resets them before building
 * the activity. content() flushes fragment transactions and waits for list adapters, and started()
 * pops the next started intent.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.Fragment;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ui.AboutFragment;
import app.ui.CategoryFragment;
import app.ui.FavoriteFragment;
import app.ui.LatestFragment;
import apptest.Content;
import com.app.wallpaper.greetings.R;
import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fixed 360x800dp screen gives the drawer list room to lay out its rows.
 * findViewHolderForAdapterPosition returns null for rows that are not laid out, which would fail
 * the clicks below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NavigationDrawerTest {
    private ContentServer server;
    private NavigationDrawerMain nav;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        // AdConfig fields are static and outlive each test, so values left by an earlier test are
        // reset before the activity is built.
        AdConfig.categoriesP.clear();
        AdConfig.categoriesM.clear();
        AdConfig.adLoadedFlag = false;
        AdConfig.privacyPolicyUrl = "https://greetings.example/privacy.html";
        AdConfig.moreAppsUrl = "https://greetings.example/apps.html";
        nav = Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Fragment content() {
        // A click only queues its fragment commit. Running pending transactions first makes
        // findFragmentById see the fragment that click selected.
        nav.getFragmentManager().executePendingTransactions();
        Fragment fragment = nav.getFragmentManager().findFragmentById(R.id.container);
        // Category and latest screens get their adapter later, so waiting here keeps assertions
        // from running against a screen with no list yet.
        if (fragment instanceof CategoryFragment) Content.await(() -> ((CategoryFragment) fragment).listView.getAdapter() != null);
        if (fragment instanceof LatestFragment) Content.await(() -> ((LatestFragment) fragment).recyclerView.getAdapter() != null);
        return fragment;
    }

    private Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one,
        // or null when none is queued.
        return shadowOf(nav).getNextStartedActivity();
    }

    @Test
    public void entriesSwitchContent() {
        assertTrue(content() instanceof FavoriteFragment);
        RecyclerView list = nav.navigationFragment.drawerList;
        String[] prefixes = {"M", null, null, null, "P"};
        String[] params = {null, null, "shuffle", "recent", null};
        Class<?>[] screens = {CategoryFragment.class, FavoriteFragment.class, LatestFragment.class, LatestFragment.class, CategoryFragment.class};
        for (int i = 0; i < 7; i++) {
            // Reset before every click so a matching latestParam proves this click set it: row 2
            // must turn x into shuffle and row 3 into recent.
            AdConfig.latestParam = "x";
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(i, nav.navigationFragment.selectedPosition);
            if (i < 5) {
                assertEquals(screens[i], content().getClass());
                if (prefixes[i] != null) assertEquals(prefixes[i], AdConfig.sharePrefix);
                if (params[i] != null) assertEquals(params[i], AdConfig.latestParam);
            } else if (i == 5) {
                Intent chooser = started();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(AdConfig.storeUrl, share.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                Intent view = started();
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals(AdConfig.moreAppsUrl, view.getDataString());
            }
        }
    }

    @Test
    public void menuOpensEachChoice() {
        AdConfig.vibrateOn = true;
        AdConfig.interstitialCounter = 0;
        AdConfig.latestParam = "shuffle";
        Class<?>[] screens = {LatestFragment.class, FavoriteFragment.class, AboutFragment.class};
        String[] urls = {AdConfig.storeUrl, AdConfig.privacyPolicyUrl};
        for (int i = 0; i < 6; i++) {
            // clickMenuItem takes a menu item id; the items here have ids 0 to 5.
            assertTrue(shadowOf(nav).clickMenuItem(i));
            Class<?> screen = i < 3 ? screens[i] : null;
            if (screen != null) {
                Content.await(() -> screen.isInstance(content()));
                continue;
            }
            // Items 3 to 5 start activities, perhaps after the click returns, so the test waits
            // for one. Items 3 and 4 map to urls[0] and urls[1].
            Content.await(() -> shadowOf(nav).peekNextStartedActivity() != null);
            Intent next = started();
            if (i < 5) assertEquals(urls[i - 3], next.getDataString());
            else assertEquals(Activity_Settings.class.getName(), next.getComponent().getClassName());
        }
        // latestParam starts as shuffle and is expected to read recent once all six items have
        // been clicked.
        assertEquals("recent", AdConfig.latestParam);
    }
}
