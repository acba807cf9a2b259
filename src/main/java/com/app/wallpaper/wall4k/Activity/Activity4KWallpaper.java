/*
 * Hosts a tabbed wallpaper screen. It reads the starting page index from the launching Intent,
 * sets up a toolbar with an up arrow, optionally attaches banner and native ads, and fills a
 * ViewPager from WallpaperPagerAdapter. The pager gets a listener built from the tab layout, and
 * the tab layout gets one built from the pager, so both sides are linked. Ad views are looked up
 * only when no tutorial is shown, and onDestroy releases only the views that were looked up.
 */
package com.app.wallpaper.wall4k.Activity;

import N0.TabLayoutPageListener;
import N0.ViewPagerTabListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.app.wallpaper.wall4k.R;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import java.util.Objects;

import app.analytics.ActionDispatcher;

import app.wallpaper.details.WallpaperPagerAdapter;

public class Activity4KWallpaper extends AppCompatActivity {

    public int viewPagerPos = 0;
    public AdsHelper adManager;
    public FrameLayout adContainer;
    public LinearLayout bannerLayout;
    /**
     * Static, so every instance shares it; onCreate sets it to true before the check further down
     * reads it.
     */
    public static boolean isActive;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int adTypeCount = AdConfig.adTypeCount;
        isActive = true;
        setContentView(R.layout.activity_4k_wallpaper);

        adManager = new AdsHelper(this, new ActionDispatcher(this, 4));

        Intent intent = getIntent();
        // Falls back to page 0 when the caller passes no "viewpager_pos" extra.
        viewPagerPos = intent.getIntExtra("viewpager_pos", 0);

        Toolbar toolbar = findViewById(R.id.toolbarId);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("WALLPAPER");

        // The ad view fields stay null when a tutorial is shown, which is why onDestroy checks
        // each one before destroying it.
        if (!AdConfig.showTutorial) {
            bannerLayout = findViewById(R.id.adContainer);
            adContainer = findViewById(R.id.nativeAdContainer);
            adManager.chooseBannerAd(bannerLayout, adContainer);
        }

        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(getSupportFragmentManager());
        final ViewPager viewPager = findViewById(R.id.viewpagerId);
        viewPager.setAdapter(adapter);
        // The adapter must be set before this call, or there are no pages to select.
        viewPager.setCurrentItem(viewPagerPos);

        if (isActive) {
            // Keeps two pages on each side of the current one alive, so nearby tabs do not rebuild
            // their fragments when revisited.
            viewPager.setOffscreenPageLimit(2);
            TabLayout tabLayout = findViewById(R.id.tabLayoutId);
            viewPager.addOnPageChangeListener(new TabLayoutPageListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, 1));
        } else {
            viewPager.setOffscreenPageLimit(1);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            if (bannerLayout != null) adManager.destroyBannerAd(bannerLayout);
            if (adContainer != null) adManager.destroyNativeAd(adContainer);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, but the event is still passed to the superclass and its
        // result returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
