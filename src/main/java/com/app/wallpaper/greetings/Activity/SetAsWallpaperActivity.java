/*
 * Shows an image passed in by Uri and applies it as the device wallpaper. onCreate reads the Uri
 * from the launching intent, loads a banner ad, and has Glide decode the image into a Bitmap that
 * is delivered asynchronously to WallpaperBitmapCallback; without a Uri it logs an error and
 * finishes. The save button and back handling are delegated to listener objects that receive this
 * activity. setWallpaperToHomeScreen scales a bitmap to the display size, applies it, posts a
 * DelayedDialogRunnable to run two seconds later, and finally dismisses progressDialog.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.wallpaper.greetings.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.wallpaper.details.WallpaperUtils;
import com.google.android.material.datepicker.WallpaperActionClickListener;

import app.version.MultiTypeCallback;

import app.ads.AdsHelper;

import java.io.IOException;

import adapters.BackPressedCallback;
import adapters.WallpaperBitmapCallback;
import adapters.DelayedDialogRunnable;

import lib.cropper.wallpaper.CropImageView;

public class SetAsWallpaperActivity extends AppCompatActivity {
    public final CharSequence[] screenOptions = {" Home Screen ", " Lock Screen ", " Both Screen "};
    public Toolbar toolbar;
    public AlertDialog dialog;
    public Uri imageUri;
    public LinearLayout adLayout;
    public FrameLayout adFrame;

    public ProgressDialog progressDialog;
    public CropImageView cropImageView;
    public AdsHelper appHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.title_wallpaper_set));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // appHelper, built with a MultiTypeCallback, is the instance kept for error logging and
        // for ad teardown in onDestroy; the separate local helper only picks and loads the banner
        // into adLayout or adFrame.
        appHelper=new AdsHelper(this, new MultiTypeCallback(SetAsWallpaperActivity.this, 25));
        AdsHelper helper = new AdsHelper(this);
        adLayout = findViewById(R.id.adlayout);
        adFrame = findViewById(R.id.fbbannercontainer);
        helper.chooseBannerAd(adLayout, adFrame);
        // Null when the launching intent carries no such extra, which takes the finish branch
        // below.
        imageUri = getIntent().getParcelableExtra("WALLPAPER_IMAGE_URI");
        cropImageView = findViewById(R.id.cropImageView);
        final CoordinatorLayout coordinatorLayout = findViewById(R.id.co_layout);


        if(imageUri!=null){
            RequestBuilder<Bitmap> bitmapRequest = Glide.with(this).asBitmap().load(imageUri);
            // The bitmap is delivered asynchronously to WallpaperBitmapCallback on the main
            // thread, not here.

            bitmapRequest.into(new WallpaperBitmapCallback(SetAsWallpaperActivity.this));


        }else {
            appHelper.logError("SetAsWallpaper", "RunningApp", "mImguri_NULL");
            // finish() does not return from onCreate, so the save button and back callback below
            // are still wired before the activity closes.
            finish();
        }

        ImageView btnOk = findViewById(R.id.btnsave);
        btnOk.setOnClickListener(new WallpaperActionClickListener(this, 5));

        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(SetAsWallpaperActivity.this,4));

    }
    /**
     * Stretches the bitmap to the display's exact pixel size without keeping its aspect ratio: a
     * 1000x1000 source on a 1080x2340 display becomes 1080x2340.
     */
    public static void setWallpaperToHomeScreen(SetAsWallpaperActivity activity, final Bitmap bitmap) {

        WallpaperManager manager = WallpaperManager.getInstance(activity);
        try {

            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

            // On API 24 and later the bitmap is set for the home screen only. Older versions use setBitmap,
            // which has no home or lock choice.
            if (Build.VERSION.SDK_INT >= 24) {
                manager.getDesiredMinimumWidth();  //width
                manager.getDesiredMinimumHeight();   //height
                manager.suggestDesiredDimensions(width, height);
                WallpaperUtils.setWallpaperBitmap(manager, scaledBitmap, WallpaperManager.FLAG_SYSTEM);

                // Only reached when setting the wallpaper did not throw; an IOException skips the
                // delayed runnable and goes straight to logging.
                new Handler().postDelayed(new DelayedDialogRunnable(activity,0), 2000);
            } else {
                manager.setBitmap(scaledBitmap);
                new Handler().postDelayed(new DelayedDialogRunnable(activity,0), 2000);
            }
        } catch (IOException iOException) {
            iOException.printStackTrace();
            activity.appHelper.logError("SetAsWallapperActivity", "setWallpaperToHomeScreen", iOException.toString());
        }
        // Dismissal runs after both success and failure; progressDialog must already be assigned
        // by the caller, because this line dereferences it.
        if(activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (appHelper != null) {
            if (adLayout != null) {
                appHelper.destroyBannerAd(adLayout);
            }
            if (adFrame != null) {
                appHelper.destroyNativeAd(adFrame);
            }
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes the toolbar up arrow through the same back handling as the system back
                // button.
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }



}
