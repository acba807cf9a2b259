package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;
import com.google.android.gms.common.api.internal.LoaderTask;
import com.google.android.gms.internal.ads.GreetingItemsLoader;

import adapter.MixedContentAdapter;
import adapters.GridSpanSizeLookup;
import adapters.CategoryItemCallback;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Grid of the selected category's items (AdConfig.categoryItems), loaded from the server unless
 * the caller already put them there. Taps go through CategoryItemCallback.
 */
public class Activity_CategoryItem extends AppCompatActivity {
    public AdsHelper adHelper;
    public AdsHelper eventLogger;
    /** Category and file of the tapped item, for the reward unlock. */
    public String key;
    public String value;
    public int rewardType;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_item);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(AdConfig.selectedCategoryName);
        adHelper = new AdsHelper(this, new CategoryItemCallback(this, 0));
        eventLogger = new AdsHelper(this);
        recyclerView = findViewById(R.id.recycler_view);
        // "P" means images; every other type gets the message layout and column count.
        boolean images = AdConfig.sharePrefix.equals("P");
        // Images use AdConfig.adTypeCount columns and messages AdConfig.adRetryDelay; the lookup
        // below is given the same count as its second argument.
        GridLayoutManager layoutManager = new GridLayoutManager(this, images ? AdConfig.adTypeCount : AdConfig.adRetryDelay);
        // With ad slots on, every slot of MixedContentAdapter takes the whole row.
        if (AdConfig.showTutorial) {
            layoutManager.setSpanSizeLookup(images ? new GridSpanSizeLookup(AdConfig.maxRetryCount, AdConfig.adTypeCount)
                    : new GridSpanSizeLookup(AdConfig.adCacheSize, AdConfig.adRetryDelay));
        }
        recyclerView.setLayoutManager(layoutManager);
        // ITEMS_READY means the caller has already filled AdConfig.categoryItems, so the network
        // load is skipped.
        if (getIntent().getBooleanExtra("ITEMS_READY", false)) {
            proceed();
            return;
        }
        // Items of the selected category; a failed load retries once on the other endpoint.
        AdConfig.endpoint = AdConfig.baseUrl + AdConfig.apiPath + AdConfig.apiQuery + "&catitem=" + AdConfig.selectedCategoryId + "&ctype=" + AdConfig.sharePrefix + "&auto";
        // A new single-thread executor for each screen, also handed to LoaderTask so it can run
        // more work there.
        Executor executor = Executors.newSingleThreadExecutor();
        // The endpoint is stored in AdConfig as well as passed, so it can be read again later.
        executor.execute(new LoaderTask(3, AdConfig.endpoint, new GreetingItemsLoader(this, new CategoryItemCallback(this, 1)), executor));
    }

    /**
     * Shows the items once the first load has succeeded.
     */
    public void proceed() {
        refresh();
    }

    /**
     * Puts AdConfig.categoryItems into the grid.
     */
    public void refresh() {
        // A new adapter is built each time, so it always shows the list AdConfig.categoryItems
        // holds now.
        MixedContentAdapter adapter = new MixedContentAdapter(this, AdConfig.categoryItems);
        adapter.itemClickListener = new CategoryItemCallback(this, 1);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the slideshow over the category items at position: images for "P", else messages.
     */
    public static void openItem(Activity_CategoryItem activity, int position) {
        // currentItems refers to the same list, not a copy, so the slideshow sees later changes to
        // it.
        AdConfig.currentItems = AdConfig.categoryItems;
        // Same "P" test as in onCreate: images open SlideImageActivity, anything else
        // SlideMesgActivity.
        Intent intent = new Intent(activity, AdConfig.sharePrefix.equals("P") ? SlideImageActivity.class : SlideMesgActivity.class);
        intent.putExtra("POSITION_ID", position);
        activity.startActivity(intent);
    }
}
