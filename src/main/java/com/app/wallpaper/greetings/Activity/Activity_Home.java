package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;
import com.bumptech.glide.Glide;

import adapter.ImageListAdapter;
import adapters.BackPressedCallback;
import adapters.HomeCallback;
import adapters.ImageLoadListener;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import app.model.WallpaperItem;

import java.util.ArrayList;

/**
 * Home screen: the today image over AdConfig.favoriteList and one row per home list. Every tap
 * goes through adManager, which hands it to HomeCallback once the interstitial is done.
 */
public class Activity_Home extends AppCompatActivity {
    public static int homeState;
    public AdsHelper adManager;
    /** Suggestion strip handed to the message screens opened from the home rows. */
    public ArrayList pendingItems;
    public ProgressBar todayProgress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        adManager = new AdsHelper(this, new HomeCallback(this));
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 0));

        // The sizes and the suggestion switch saved in settings apply from the start.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Saved values win; a missing key keeps the current AdConfig value.
        AdConfig.imageSize = prefs.getString("image_size", AdConfig.imageSize);
        AdConfig.messageSize = prefs.getString("mesg_size", AdConfig.messageSize);
        AdConfig.debugMode = prefs.getBoolean("suggest", AdConfig.debugMode);
        // Runs after the preferences are read, so the helper gets the saved sizes.
        adManager.setSizeConfig("IMG", AdConfig.imageSize);
        adManager.setSizeConfig("MSG", AdConfig.messageSize);
        // The recommended messages serve as the suggestion strip until a row picks another.
        pendingItems = AdConfig.recommendedMessages;

        // The today image: its item type is the flag that decides whether text is laid over it.
        todayProgress = findViewById(R.id.today_progress);
        ImageView todayImage = findViewById(R.id.today_image);
        // favoriteList must hold at least one item here; get(0) throws on an empty list.
        WallpaperItem today = (WallpaperItem) AdConfig.favoriteList.get(0);
        // Only spaces are encoded, e.g. "Good Morning" becomes "Good%20Morning"; the URL is
        // baseUrl, imagePath, category, lastKey, then the file name.
        String url = AdConfig.baseUrl + AdConfig.imagePath + today.categoryName.replace(" ", "%20") + AdConfig.lastKey
                + today.imageUrl.replace(" ", "%20");
        // The listener gets the autoImage flag and the text views, so it can decide after loading
        // whether text goes over the image.
        Glide.with(this).load(url)
                .listener(new ImageLoadListener(this, todayImage, today.autoImage,
                        findViewById(R.id.today_row1), findViewById(R.id.today_row2), findViewById(R.id.today_row3),
                        findViewById(R.id.today_text1), findViewById(R.id.today_text2), findViewById(R.id.today_text3),
                        findViewById(R.id.today_text4), findViewById(R.id.today_text5), findViewById(R.id.today_text6)))
                .into(todayImage);
        // Position 0 plus the action name tell HomeCallback what was tapped once the interstitial
        // is done.
        todayImage.setOnClickListener(v -> adManager.showInterstitialWithFrequency(0, "today", true, false, AdConfig.vibrateOn));
        findViewById(R.id.home_4k).setOnClickListener(v -> adManager.showInterstitialWithFrequency(0, "4kwall", true, false, AdConfig.vibrateOn));
        findViewById(R.id.home_gallery).setOnClickListener(v -> adManager.showInterstitialWithFrequency(0, "gallery", true, false, AdConfig.vibrateOn));

        // One titled row per list; a tap on any tile opens the whole list as category items.
        String[] actions = {"imgHoliday", "imgRec", "msgHoliday", "imgLifestyle", "msgRec", "imgRecGM", "imgRecGA", "imgRecGE", "imgRecGN"};
        // actions, lists and titles run in parallel: index i of each belongs to one row, so the
        // titles array needs at least nine entries.
        ArrayList[] lists = {AdConfig.pathList, AdConfig.recentList, AdConfig.holidayMessages, AdConfig.lifestyleItems,
                AdConfig.recommendedMessages, AdConfig.tagList, AdConfig.uploadList, AdConfig.viewList, AdConfig.writeList};
        String[] titles = getResources().getStringArray(R.array.home_row_titles);
        LinearLayout rows = findViewById(R.id.home_rows);
        for (int i = 0; i < actions.length; i++) {
            String action = actions[i];
            TextView title = new TextView(this);
            title.setText(titles[i]);
            rows.addView(title);
            RecyclerView row = new RecyclerView(this);
            row.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Actions that start with "msg" show message tiles; all others show images.
            row.setAdapter(new ImageListAdapter(this, action.startsWith("msg") ? "message" : "gallery", lists[i],
                    position -> adManager.showInterstitialWithFrequency(position, action, true, false, AdConfig.vibrateOn)));
            rows.addView(row);
        }
    }

    /**
     * Opens the category item screen on a home list: type "P" for images, "M" for messages, with
     * its own suggestion strip.
     */
    public static void openCategoryItem(Activity_Home activity, String type, String title, ArrayList items, ArrayList suggestions) {
        // The screen reads everything from these static AdConfig fields, so they must be set
        // before it starts.
        AdConfig.sharePrefix = type;
        AdConfig.selectedCategoryName = title;
        AdConfig.categoryItems = items;
        AdConfig.wishList = suggestions;
        Intent intent = new Intent(activity, Activity_CategoryItem.class);
        // The items are already here, so the screen shows them without loading.
        intent.putExtra("ITEMS_READY", true);
        activity.startActivity(intent);
    }

    /**
     * Opens the image slideshow on the today list at position; source names where the tap came
     * from.
     */
    public static void openSlideshow(Activity_Home activity, int position, String source) {
        // The today list is both the slideshow items and their suggestion strip.
        AdConfig.currentItems = AdConfig.favoriteList;
        AdConfig.sharePrefix = "P";
        AdConfig.wishList = AdConfig.favoriteList;
        // Logged before the slideshow starts, with source naming where the tap came from.
        activity.adManager.logEvent("Activity_Home", "openSlideshow", source);
        Intent intent = new Intent(activity, SlideImageActivity.class);
        intent.putExtra("POSITION_ID", position);
        activity.startActivity(intent);
    }
}
