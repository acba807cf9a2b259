/*
 * Pages through the shared AdConfig.currentItems list full-screen, with toolbar actions to share,
 * zoom, set, save or favourite the current image, a detail panel, timed auto-play and a reward
 * option for VIP images. setupViewPager builds the pager, picks the start index from the intent
 * and registers PageChangeListener; onResume and onPause register and unregister the
 * accelerometer, whose shakes move the pager. The share, zoom, set and save actions record an
 * action name, then load the remote bitmap through Glide into ThumbnailLoadCallback, while
 * saveImage writes a bitmap to a place chosen by that recorded action and stores the result in
 * savedUri. Favourites live in the "Favorite" table keyed by image URL, and the favourite icon
 * mirrors whether a row exists. Banner, app-open and interstitial ads are started in onCreate and
 * onResume and torn down in onPause and onDestroy.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.wallpaper.greetings.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.SavedImageAction;

import adapter.SuggestAdapter;

import engine.CacheStrategy;

import helpers.AppOpenManager;
import app.db.FavoriteDbHelper;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import app.model.WallpaperItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import adapters.BackPressedCallback;
import adapters.SlideCallback;
import adapters.SlideRunnable;
import adapters.PageChangeListener;
import adapters.ThumbnailLoadCallback;
import adapters.ImageAdapter;

public class SlideImageActivity extends AppCompatActivity  implements SensorEventListener{

    /**
     * Assigned only in setupViewPager; onResume and onPause use it without a null check, so they
     * rely on that method having run.
     */
    public SensorManager sensorManager;

    /**
     * Time in milliseconds of the last accepted shake; shakes less than 200 ms after it are
     * ignored.
     */
    public long lastShakeTime;
    /**
     * Flipped on every accepted shake; it decides whether that shake advances the pager.
     */
    public boolean reverseDirection = false;
    public String imageUrl,  category;
    /**
     * lastPosition holds the list size, not an index, so the auto-play check compares the current
     * item against lastPosition - 1.
     */
    public int position, lastPosition;
    public WallpaperItem currentImage;
    public CoordinatorLayout coordinatorLayout;
    public AdsHelper appHelper;
    public Menu menu;
    /**
     * Besides driving the timer, true hides the save, share, set and options items through
     * updateMenuVisibility.
     */
    public boolean autoPlaying = false;
    public Handler handler;
    public SlideRunnable autoPlayRunnable;
    public ImageAdapter pagerAdapter;
    public FrameLayout detailContainer;
    /**
     * True while the detail layout is inflated inside detailContainer; the detail menu item
     * toggles it.
     */
    public boolean detailVisible = false;

    public PageChangeListener pageChangeListener;




    public ViewPager2 viewPager;
    public FavoriteDbHelper favoriteDbHelper;
    /**
     * Cleared before each share/zoom/set/save load and set by saveImage to where the bitmap was
     * written.
     */
    public Uri savedUri = null;
    /**
     * One of "share", "zoom", "setwall" or "save"; saveImage uses it to choose between the cache
     * directory and the public gallery.
     */
    public String action;
    /**
     * A value of 1 marks a VIP image, which may show the reward item instead of the normal
     * actions.
     */
    public int imageVip;
    public LinearLayout adLayout;
    public FrameLayout adFrame;
    public AppOpenManager adManager;
    public String extraTitle;
    public String extraText;
    public int saveCount = 0;

    /**
     * Swaps the adapter's items for AdConfig.wishList and jumps the pager, but lastPosition is
     * taken from AdConfig.currentItems, so the auto-play last-image check keeps using that list's
     * length.
     */
    public static void showPosition(SlideImageActivity activity, int newPosition) {
        // Update the adapter with the new currentItems
        activity.pagerAdapter.updateItems(AdConfig.wishList);
        activity.position = newPosition;
        activity.viewPager.setCurrentItem(newPosition);
        activity.lastPosition = AdConfig.currentItems.size();
    }

    @Override
    public final void onBackPressed() {
        // With an ad loaded, back shows the interstitial and super.onBackPressed is skipped here,
        // so leaving the screen is left to the ad flow.
        if (AdConfig.adLoadedFlag) {
            appHelper.showAdForAction(0, "back", true, false, AdConfig.interstitialAdUnitId);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(SlideImageActivity.this,5));


            // Any exception during setup is logged and swallowed, leaving the activity open with
            // whatever was built before the failure.
            try {


                appHelper = new AdsHelper(SlideImageActivity.this, new SlideCallback(SlideImageActivity.this));

                Toolbar toolbar = findViewById(R.id.toolbar);

                setSupportActionBar(toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setHomeButtonEnabled(true);
                    getSupportActionBar().setTitle("");
                } else {
                    Log.e("SlideImageActivity", "getSupportActionBar() returned null");
                }

                coordinatorLayout = findViewById(R.id.co_layout);

                LinearLayout thumbnailListContainer = findViewById(R.id.mainsuggestlist);





                // The thumbnail strip is shown and filled only in debug mode; otherwise its
                // container is hidden and no adapter is created.
                if (AdConfig.debugMode) {
                    thumbnailListContainer.setVisibility(View.VISIBLE);
                    setupThumbnails();

                } else {
                    thumbnailListContainer.setVisibility(View.GONE);
                }


                adLayout = findViewById(R.id.adlayout);
                adFrame = findViewById(R.id.fbbannercontainer);
                appHelper.chooseBannerAd(adLayout, adFrame);

                favoriteDbHelper = new FavoriteDbHelper(this);



                // Shared app-open ad manager, started with the application context so it does not
                // hold this activity.
                adManager = AppOpenManager.INSTANCE;
                adManager.start(getApplicationContext());
                // An empty or null list logs and closes the screen; setupViewPager checks
                // emptiness again itself.
                if (AdConfig.currentItems != null && !AdConfig.currentItems.isEmpty()) {
                    setupViewPager();
                } else {
                    // Handle the case where the image list is empty or null
                    appHelper.logError("SlideImageActivity", "onCreate", "OBJITEM_ALL_IMAGEURL_NULL");
                    finish();
                }
            } catch (Exception e) {
                appHelper.logError("SlideImageActivity", "onCreate", e.getMessage());
            }

        }


    /**
     * Fills a horizontal list from AdConfig.wishList with item clicks handled by SlideCallback; a
     * null wishList leaves the list without an adapter.
     */
    public final void setupThumbnails() {

            RecyclerView rvThumbnails = findViewById(R.id.sugg_recyclerview);
            rvThumbnails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            if (AdConfig.wishList != null) {
                SuggestAdapter MainAdapter = new SuggestAdapter(this,AdConfig.wishList, new SlideCallback(this));
                rvThumbnails.setAdapter(MainAdapter);
            }


    }

    /**
     * Reads the category, imageUrl and imageVip fields, so they must describe the current page,
     * and menu must be set by onCreateOptionsMenu first. Example: vip 1 with the pair not listed
     * shows the reward item and hides the other four; vip 0 while auto-playing hides all five.
     */
    public final void updateMenuVisibility() {
        boolean isListed = AdsHelper.isPairListed(category, imageUrl);
        boolean showRewardVideo = imageVip == 1 && !isListed;
        menu.findItem(R.id.action_rewardvideo).setVisible(showRewardVideo);

        boolean showOtherActions = !showRewardVideo && !autoPlaying;
        menu.findItem(R.id.action_save).setVisible(showOtherActions);
        menu.findItem(R.id.action_share).setVisible(showOtherActions);
        menu.findItem(R.id.action_set).setVisible(showOtherActions);
        menu.findItem(R.id.action_options).setVisible(showOtherActions);
    }

    public final void setupViewPager() {
        if (AdConfig.currentItems.isEmpty()) {
            Log.e("SlideImageActivity", "Image list is empty, cannot set up view pager.");
            return;
        }
        pagerAdapter = new ImageAdapter(this);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);

        // Missing extra gives 0, and an out-of-range index is reset to 0: with 5 items, a position
        // of 7 becomes 0.
        position = getIntent().getIntExtra("POSITION_ID", 0);
        if (position < 0 || position >= AdConfig.currentItems.size()) {
            position = 0;
        }

        // Posted to the pager's queue, so the runnable runs after this method returns and the
        // fields below are already set.
        viewPager.post(new SlideRunnable(this,0));

        currentImage = AdConfig.currentItems.get(position);
        imageUrl = currentImage.imageUrl;
        category = currentImage.categoryName;
        imageVip = currentImage.vip;
        lastPosition = AdConfig.currentItems.size();
        // Created on the main thread during onCreate, so auto-play runnables run on the main
        // thread; onDestroy clears all of its callbacks.
        handler = new Handler();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Starting from now means a shake in the first 200 ms after setup is ignored.
        lastShakeTime = System.currentTimeMillis();

        pageChangeListener = new PageChangeListener(this);
        viewPager.registerOnPageChangeCallback(pageChangeListener);

    }

    /**
     * Compares the squared acceleration with g squared, so the threshold of 2 means a magnitude of
     * about 1.41 g. At rest (0, 0, 9.81) the ratio is 1 and nothing happens; (15, 5, 9.81) gives
     * about 346 / 96.2 ≈ 3.6 and counts as a shake.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Squared acceleration in units of g
            float gForceSquared = (x * x + y * y + z * z) / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH);
            if (gForceSquared >= 2) {  // Adjust the sensitivity
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastShakeTime < 200) {
                    return;  // Ignore rapid changes
                }
                lastShakeTime = currentTime;

                // With reverseDirection true the pager is set to its own current item, so no page
                // change happens; combined with the toggle below, every second accepted shake
                // advances by one page.
                if (reverseDirection) {
                    position = viewPager.getCurrentItem();
                    viewPager.setCurrentItem(position);
                } else {
                    position = viewPager.getCurrentItem() + 1;
                    viewPager.setCurrentItem(position);
                }
                reverseDirection = !reverseDirection;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    /**
     * Stops the app-open manager unless it is already paused, and stops accelerometer events while
     * the screen is not in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (!adManager.paused) {
            adManager.stop();
        }

        sensorManager.unregisterListener(this);
    }

    /**
     * Restarts the app-open manager when it is missing or paused, then re-registers the
     * accelerometer that onPause removed.
     */
    @Override
    public final void onResume() {
        super.onResume();

       if (adManager == null) {
        adManager = AppOpenManager.INSTANCE;
        adManager.start(getApplicationContext());
    } else if (adManager.paused) {
        adManager.start(getApplicationContext());
    }

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }


    /**
     * Clearing the handler drops any pending auto-play runnable so it cannot move the pager after
     * the activity is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (sensorManager != null) {
            // Unregister the sensor listener to prevent memory leaks
            sensorManager.unregisterListener(this);
        }
        if(adManager!=null){
            adManager.stop();
        }

        if (appHelper != null) {
            if (adLayout != null) {
                appHelper.destroyBannerAd(adLayout);
            }
            if (adFrame != null) {
                appHelper.destroyNativeAd(adFrame);
            }
        }



    }

    /**
     * The reward item starts hidden until updateMenuVisibility runs; the favourite icon is chosen
     * by looking up the current page's URL in the database, and a found row with a different URL
     * leaves the icon at its menu-resource default.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_slide_image, menu);
        this.menu = menu;

        MenuItem rewardItem = menu.findItem(R.id.action_rewardvideo);
        if (rewardItem != null){
            rewardItem.setVisible(false);
        }

        // Uses viewPager, so this needs setupViewPager to have run before the menu is created.
        int index = viewPager.getCurrentItem();

        String url = AdConfig.currentItems.get(index).imageUrl;
        ArrayList<WallpaperItem> dbVarallList =  favoriteDbHelper.getFavoritesByImageUrl(url);
        if(dbVarallList.size() == 0) {
            this.menu.findItem(R.id.action_favorite).setIcon(R.drawable.favo_dis_ic);

        } else {
            WallpaperItem objectFromDb = dbVarallList.get(0); // the object will be in the 0th index of the list
            String favoriteUrl = objectFromDb.imageUrl;

            if (favoriteUrl.equals(url)) {
                this.menu.findItem(R.id.action_favorite).setIcon(R.drawable.favo_ena_ic);

            }
        }


        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Share, zoom, set and save fall through to one shared block; the inner switch only
        // records which of them was chosen.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_share:
            case R.id.action_zoom:

            case R.id.action_set:

            case R.id.action_save:
                switch (item.getItemId()) {
                    case R.id.action_share:
                        action = "share";
                        break;
                    case R.id.action_zoom:
                        action = "zoom";
                        break;

                    case R.id.action_set:
                        action = "setwall";
                        break;
                    case R.id.action_save:
                        action = "save";
                        break;
                }
                // When the permission check returns false, the action is recorded but nothing is
                // loaded, and the item still counts as handled.
                if (AdsHelper.requestStoragePermission(this)) {
                    String finalAction = action;
                    position = viewPager.getCurrentItem();
                    currentImage = AdConfig.currentItems.get(position);
                    // These locals shadow the category and imageUrl fields, so the fields are not
                    // updated by this branch.
                    String category = currentImage.categoryName;
                    String imageUrl = currentImage.imageUrl;
                    String pro = currentImage.autoImage;
                    String finalUrl = "";
                    // Builds the download URL from autoImage: "N" uses the lastUrl segment and
                    // anything else uses imagePath. Example: category "Birthday" and imageUrl
                    // "a.jpg" give baseUrl + lastUrl + "Birthday/a.jpg".
                    if (pro.equals("N")) {
                        finalUrl = (AdConfig.baseUrl + AdConfig.lastUrl + category + "/" + imageUrl);
                    } else {
                        finalUrl = (AdConfig.baseUrl + AdConfig.imagePath + category + "/" + imageUrl);
                    }
                    int finalPosition = position;

                     SavedImageAction permissionAds = new SavedImageAction(SlideImageActivity.this, false, finalAction,27);


                    // Cleared so a URI from an earlier save cannot be mistaken for the result of
                    // this load.
                    savedUri = null;
                    // Finds the page's view by an Integer tag equal to its position; the
                    // findViewById calls below need a view with that tag to be attached.
                    View currentView = viewPager.findViewWithTag(finalPosition);
                    ImageView imageView = currentView.findViewById(R.id.imageView);
                    LinearLayout linearLayout0 = currentView.findViewById(R.id.linearLayout0);
                    TextView wallType = currentView.findViewById(R.id.wallType);
                    TextView wallTitle = currentView.findViewById(R.id.wallTitle);
                    LinearLayout linearLayout1 = currentView.findViewById(R.id.linearLayout1);
                    TextView wallDate = currentView.findViewById(R.id.wallDate);
                    TextView wallSize = currentView.findViewById(R.id.wallSize);
                    LinearLayout linearLayout2 = currentView.findViewById(R.id.linearLayout2);
                    TextView wallTopic = currentView.findViewById(R.id.wallTopic);
                    TextView wallCount = currentView.findViewById(R.id.wallCount);



                    // Disk caching follows CacheStrategy.SAVE_STRATEGY and the memory cache stays
                    // enabled; the center-cropped bitmap and all the page's views go to
                    // ThumbnailLoadCallback.
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(finalUrl).diskCacheStrategy(CacheStrategy.SAVE_STRATEGY).skipMemoryCache(false).centerCrop();

                    requestBuilder.into(new ThumbnailLoadCallback(SlideImageActivity.this, pro, imageView, finalPosition, linearLayout0, linearLayout1, linearLayout2, wallType, wallTitle, wallDate, wallSize, wallTopic, wallCount, currentView, permissionAds));

                }
                return true;
            // Toggles the favourite by URL: no stored row inserts one built from the current item,
            // otherwise matching rows are deleted. This branch also overwrites the category,
            // imageUrl and imageVip fields.
            case R.id.action_favorite:
                position = viewPager.getCurrentItem();
                imageUrl = AdConfig.currentItems.get(position).imageUrl;
                ArrayList<WallpaperItem> dbVarallList =  favoriteDbHelper.getFavoritesByImageUrl(imageUrl);
                if(dbVarallList.size() == 0) {
                    String favcatname;
                    String favimageurl;
                    String favimgmesg;
                    String auto;
                    String favheadline;
                    String favimgstyle;

                    String favimgpatternid;
                    String favhlcolor;
                    String favbdcolor;
                    String favhlfont;
                    String favbdfont;
                    int favimagevip;
                    currentImage = AdConfig.currentItems.get(position);
                    category = currentImage.categoryName;
                    imageUrl = currentImage.imageUrl;
                    favimgmesg = currentImage.message;
                    imageVip = currentImage.vip;
                    auto =  currentImage.autoImage;
                    favheadline =  currentImage.headline;
                    favimgstyle =  currentImage.style;
                    int favimgpatternid1 = currentImage.pattern;
                    int favhlcolor1 = currentImage.highlightColor;
                    int favbdcolor1 = currentImage.borderColor;
                    favhlfont = currentImage.highlightFont;
                    favbdfont = currentImage.borderFont;

                    String favcatname0 = category;

                    favcatname = favcatname0;
                    favimageurl = imageUrl;
                    favimagevip = imageVip;

                    // img param that save favorite database
                    favimgpatternid = String.valueOf(favimgpatternid1);
                    favhlcolor = String.valueOf(favhlcolor1);
                    favbdcolor = String.valueOf(favbdcolor1);

                    SQLiteDatabase sqliteDatabase;

                    sqliteDatabase = favoriteDbHelper.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("imagecatname", favcatname);
                    cv.put("imageurl", favimageurl);
                    cv.put("imagevip",favimagevip);
                    cv.put("imgstyle",favimgstyle);
                    cv.put("imgpatern",Integer.valueOf(favimgpatternid));
                    cv.put("imgautoimg",auto);
                    cv.put("imgheadline",favheadline);
                    cv.put("imgmesg",favimgmesg);
                    cv.put("imghlcolor",Integer.valueOf(favhlcolor));
                    cv.put("imgbdcolor",Integer.valueOf(favbdcolor));
                    cv.put("imghlfont",favhlfont);
                    cv.put("imgbdfont",favbdfont);


                    // Each toggle opens a writable database for one insert or delete and closes it
                    // straight away.
                    sqliteDatabase.insert("Favorite", null, cv);
                    sqliteDatabase.close();

                    AdsHelper.showSnackBar(coordinatorLayout, "Added to Favorite");
                    this.menu.findItem(R.id.action_favorite).setIcon(R.drawable.favo_ena_ic);

                }
                else {
                    WallpaperItem objectFromDb = dbVarallList.get(0); // the object will be in the 0th index of the list
                    String favoriteUrl = objectFromDb.imageUrl;
                    if (favoriteUrl.equals(imageUrl)) {
                        String []newstr = {AdConfig.currentItems.get(position).imageUrl};
                        SQLiteDatabase sql1;
                        sql1 = favoriteDbHelper.getWritableDatabase();

                        // Deletes every row with this URL, not just the one read at index 0.
                        sql1.delete("Favorite", "imageurl = ?", newstr);

                        sql1.close();
                        AdsHelper.showSnackBar(coordinatorLayout, "Removed from Favorite");

                        this.menu.findItem(R.id.action_favorite).setIcon(R.drawable.favo_dis_ic);

                    }
                }



                return true;
            // The first tap inflates the detail layout into fragment_container with a null parent,
            // so the root's XML layout params are not applied; the next tap removes all views from
            // the container.
            case R.id.action_datail:
                if (!detailVisible) {
                    detailContainer = findViewById(R.id.fragment_container);
                    LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    LinearLayout detailLayout = (LinearLayout) inflater.inflate(R.layout.layout_detail_view, null);
                    detailContainer.addView(detailLayout);

                    detailVisible = true;
                } else {
                    detailContainer.removeAllViews();
                    detailVisible = false;
                }
                return true;



            case R.id.action_auto_wallpaper:
                 if (autoPlaying) {
                    item.setIcon(getResources().getDrawable(R.drawable.auto_play_ic));
                    autoPlaying = false;
                    if (handler != null) {
                        handler.removeCallbacks(autoPlayRunnable);
                    }
                     AdsHelper.showSnackBar(coordinatorLayout, "Auto Play Stopped");
                } else {
                    // Auto-play will not start on the last image: with 10 items, index 9 equals
                    // lastPosition - 1 and only shows a snackbar.
                    if (viewPager.getCurrentItem() == lastPosition - 1) {

                        AdsHelper.showSnackBar(coordinatorLayout, "Currently Last Image!! Not Start Auto Play");
                    }
                    else {
                        if (handler != null) {
                            handler.removeCallbacks(autoPlayRunnable);
                        }
                        // Any earlier runnable is removed first so two timers never run; this
                        // relies on handler having been created by setupViewPager.
                        autoPlayRunnable = new SlideRunnable(this,1);
                        handler.postDelayed(autoPlayRunnable, 5000);
                        item.setIcon(getResources().getDrawable(R.drawable.auto_pause_ic));
                        autoPlaying = true;
                    }

                }
                // Runs after both stopping and starting so the action items reappear or hide to
                // match autoPlaying.
                updateMenuVisibility();
                return true;
            case R.id.action_rewardvideo:
                // Auto-play is stopped first so the pager does not move on while the reward dialog
                // is open.
                if (autoPlaying) {
                    if (handler != null) {
                        handler.removeCallbacks(autoPlayRunnable);
                    }
                    this.menu.findItem(R.id.action_auto_wallpaper).setIcon(R.drawable.auto_play_ic);
                    autoPlaying = false;
                    updateMenuVisibility();
                }
                appHelper.showRateDialog(position,"reward");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under a name of the current time in milliseconds
     * plus ".jpg". "share" and "setwall" go to the app's external cache directory; any other
     * action, including "zoom" or null, goes to Pictures/GalleryImages. A null bitmap writes
     * nothing but still creates the entry and returns true.
     */
    public static boolean saveImage(SlideImageActivity activity, Bitmap imageObject) {
        String imName = System.currentTimeMillis() + ".jpg";
        boolean status = true;
        File imagePath;

        if (!"share".equals(activity.action) && !"setwall".equals(activity.action)) {
            // On API 29 and later the file is created through MediaStore with a relative path
            // instead of a direct file path.
            if (Build.VERSION.SDK_INT >= 29) {
                // Android 10 and later save through MediaStore into Pictures/GalleryImages
                String relativePath = Environment.DIRECTORY_PICTURES + "/GalleryImages";
                ContentValues values = new ContentValues();
                values.put("_display_name", imName);
                values.put("mime_type", "image/jpeg");
                values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000L));
                values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                values.put("relative_path", relativePath);
                ContentResolver contentResolver = activity.getContentResolver();
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A failed insert returns false before savedUri is set, so it stays null from the
                // menu step.
                if (uri == null) {
                    return false;
                }
                try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {
                    if (imageObject != null) {
                        imageObject.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                    outputStream.flush();
                } catch (IOException iOException1) {
                    status = false;
                    // On a write failure the half-created MediaStore row is deleted and false is
                    // returned.
                    contentResolver.delete(uri, null, null);
                }
                activity.savedUri = uri;
                return status;
            }
            // Below API 29 the public Pictures folder is written directly, creating GalleryImages
            // if needed.
            File rootPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalleryImages");
            if (!rootPath.exists()) {
                rootPath.mkdirs();
            }
            imagePath = new File(rootPath, imName);
        } else {
            imagePath = new File(activity.getExternalCacheDir(), imName);
        }

        try (FileOutputStream outputStream = new FileOutputStream(imagePath)) {
            if (imageObject != null) {
                imageObject.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            outputStream.flush();
        } catch (IOException iOException1) {
            status = false;
        }
        // The media scan broadcast is sent for both the gallery and the cache path, and even after
        // a failed write.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imagePath)));
        activity.savedUri = Uri.fromFile(imagePath);
        return status;
    }


}
