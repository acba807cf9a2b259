package com.app.wallpaper.greetings.Activity;

import tasks.PostedTask;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.wallpaper.greetings.R;
import com.google.android.gms.ads.AdSize;

import adapter.SuggestAdapter;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import app.model.WallpaperItem;

import adapters.BackPressedCallback;
import adapters.MessageListAdapter;
import adapters.MesgListener;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows the shared AdConfig.currentItems list one message per page, with an optional horizontal
 * strip of AdConfig.wishList suggestions and banner ads that are rebuilt on rotation.
 */
public class SlideMesgActivity extends AppCompatActivity {
    private static final String TAG = "SlideMesgActivity";
    public AdsHelper adManager;
    public Toolbar toolbar;
    public ViewPager2 viewPager;
    public MessageListAdapter pagerAdapter;
    public WallpaperItem message;
    public int position;
    public boolean hideSuggest;
    public boolean includeText = true;

    public LinearLayout topAdLayout, suggestLayout;
    public FrameLayout bottomAdLayout;
    public boolean suggestEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_mesg);

        // Registering with this activity as owner ties the callback to its lifecycle, so it is
        // removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 6));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(""); // No title in toolbar

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Created before the list check because the empty-list path below reports through it
        // before finishing.
        adManager = new AdsHelper(this, new MesgListener(this));

        // Check if wallpaperItems is null or empty
        if (AdConfig.currentItems == null || AdConfig.currentItems.isEmpty()) {
            // With no items there is nothing to page through, so the activity closes instead of
            // showing an empty pager.
            adManager.logError(TAG, "onCreate", "mAllMesg_Null");
            finish();
            return;
        }

        // Nothing to show
        if (AdConfig.currentItems.isEmpty()) {
            Log.e(TAG, "Image list is empty, cannot set up view pager.");
            return; // Exit early if there are no items
        }

        // Get the position and hideSuggest flag from the intent
        Intent intent = getIntent();
        // A missing extra gives 0, and any out-of-range value is clamped to 0 below, so the pager
        // never starts past the list end.
        this.position = intent.getIntExtra("POSITION_ID", 0);
        this.hideSuggest = intent.getBooleanExtra("HIDE_SUGGEST", false);

        // Ensure the position is within valid range
        if (this.position < 0 || this.position >= AdConfig.currentItems.size()) {
            this.position = 0; // Default to the first image
        }

        // An absent or empty wish list forces suggestions off, which also hides the suggest menu
        // toggle and changes which ads setupAds picks.
        if ((AdConfig.wishList == null || AdConfig.wishList.size() == 0)) {
            hideSuggest = true;
        }

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        suggestLayout = findViewById(R.id.ls_suggest);

        // AdConfig.debugMode only sets the strip's starting visibility; unless suggestions are
        // hidden the strip is always set up, so a later toggle shows it filled.
        suggestEnabled = AdConfig.debugMode;
        if (!hideSuggest) {
            suggestLayout.setVisibility(suggestEnabled ? View.VISIBLE : View.GONE);

            // Initialize the RecyclerView and SuggestAdapter for vpSuggest
            RecyclerView vpSuggest = findViewById(R.id.rv_suggest);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            vpSuggest.setLayoutManager(layoutManager); // Set the layout manager

            ArrayList<WallpaperItem> mAllSuggest = AdConfig.wishList;

            // Ensure mAllSuggest is not null
            if (mAllSuggest != null) {
                SuggestAdapter suggestAdapter = new SuggestAdapter(this, mAllSuggest, new MesgListener(SlideMesgActivity.this));
                vpSuggest.setAdapter(suggestAdapter); // Set the adapter to the RecyclerView
            }
        } else {
            // Hide suggest layout when suggestions are hidden
            suggestLayout.setVisibility(View.GONE);
        }

        // Must run after hideSuggest is final, because the ad layout depends on it.
        setupAds();

        int size = AdConfig.currentItems.size();
        pagerAdapter = new MessageListAdapter(SlideMesgActivity.this);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);

        // Posted so the task runs after the pager has been laid out and its adapter attached.
        viewPager.post(new PostedTask(this, 10));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mesg, menu);

        MenuItem mesg = menu.findItem(R.id.action_include);
        mesg.setVisible(true);

        MenuItem suggest = menu.findItem(R.id.action_suggest);
        if (hideSuggest) {
            suggest.setVisible(false); // Hide the suggest toggle when suggestions are hidden
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            int currentItem = viewPager.getCurrentItem();
            // Reads the shared list at the pager's index, which assumes the list has not shrunk
            // since the pager was built.
            message = AdConfig.currentItems.get(currentItem);

            // Extract the required fields
            String mainMesg = "\u275D " + message.message + " \u275E"; // Message text wrapped in quote symbols
            // Author and source count as absent when empty or the literal string "null"; either
            // field being a real null would throw here.
            String mesgBy = !message.author.equals("null") && !message.author.equals("") ? "(" + message.author + ")" : "";
            String mesgFrom = !message.source.equals("null") && !message.source.equals("") ? " —" + message.source : "";

            // Quoted message followed by its source
            String messageContent = mainMesg + mesgFrom;

            // The author line is added only when includeText is on and an author exists, giving
            // for example "❝ text ❞ —source\n\n(author)".
            shareIntent.putExtra(Intent.EXTRA_TEXT, includeText && !mesgBy.equals("") ? messageContent + "\n\n" + mesgBy : messageContent);
            startActivity(Intent.createChooser(shareIntent, "Share Message"));
            return true;
        } else if (itemId == R.id.action_suggest) {
            // Only flips visibility; onCreate has already set up the strip's adapter.
            suggestEnabled = !suggestEnabled; // Toggle the visibility state

            if (suggestEnabled) {
                suggestLayout.setVisibility(View.VISIBLE);
            } else {
                suggestLayout.setVisibility(View.GONE);
            }
            return true;
        } else if (itemId == R.id.action_include) {
            includeText = !includeText; // Toggle the value
            // Re-setting the same adapter forces every page to rebind with the new includeText
            // value; the page index is saved first because setAdapter resets it.
            position = viewPager.getCurrentItem();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);
            return true;
        } else if (itemId == android.R.id.home) {
            onBackPressed(); // This will handle the back navigation
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (adManager != null) {
            if (topAdLayout != null) {
                adManager.destroyBannerAd(topAdLayout);
            }
            if (bottomAdLayout != null) {
                adManager.destroyNativeAd(bottomAdLayout);
            }
        }
        setupAds();
    }

    /**
     * With suggestions shown, or in landscape while no rewarded ad is ready, the helper chooses
     * the banner; otherwise a medium rectangle is shown.
     */
    public final void setupAds() {
        int orientation = getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        topAdLayout = findViewById(R.id.topAdLayout);
        bottomAdLayout = findViewById(R.id.bottomAdLayout);

        if (!hideSuggest) {
            adManager.chooseBannerAd(topAdLayout, bottomAdLayout);
        } else {
            if (!AdConfig.bannerReady && isLandscape) {
                adManager.chooseBannerAd(topAdLayout, bottomAdLayout);
            } else {
                adManager.showBannerAd(topAdLayout, bottomAdLayout, AdSize.MEDIUM_RECTANGLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            if (topAdLayout != null) {
                adManager.destroyBannerAd(topAdLayout);
            }
            if (bottomAdLayout != null) {
                adManager.destroyNativeAd(bottomAdLayout);
            }
        }
    }
}
