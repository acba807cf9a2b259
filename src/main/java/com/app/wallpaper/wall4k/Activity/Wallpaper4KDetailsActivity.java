/*
 * Shows a swipeable full-screen detail view for a list of wallpapers passed in the launching
 * Intent, with share, download, set and info actions in a collapsible bottom sheet. onCreate reads
 * the list, the start position and the image type, and takes the selected item's URL, id and lock
 * status. It then wires click and page listeners and calls refreshLockState, which dims and
 * disables set and download for a locked item that is not unlocked. applyWallpaper picks a
 * screen-choice dialog, a direct bitmap load or a file download depending on item type and API
 * level. Opening the screen and setting a wallpaper each report a counter through
 * sendCountRequest.
 */
package com.app.wallpaper.wall4k.Activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.app.wallpaper.wall4k.R;
import com.app.wallpaper.wall4k.Utils.ClickableViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.safedk.android.utils.Logger;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.analytics.ActionDispatcher;

import adapters.BackPressedCallback;
import app.wallpaper.details.DetailsClickListener;
import app.wallpaper.details.DialogClickListener;
import app.wallpaper.details.GifLoadListener;
import app.wallpaper.details.PageChangeListener;
import app.wallpaper.details.SetWallpaperTarget;
import app.wallpaper.details.DetailsPagerAdapter;
import app.wallpaper.details.WallpaperStatsTask;
import app.wallpaper.details.WallpaperTarget;

import model.WallpaperItem;

public class Wallpaper4KDetailsActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * The array order fixes the index the choice dialog reports: 0 home, 1 lock, 2 both.
     */
    public final CharSequence[] screenChoices = {
            " Home Screen ",
            " Lock Screen ",
            " Both Screen "
    };
    public ClickableViewPager viewPager;
    public ArrayList wallpaperList;
    public DetailsPagerAdapter pagerAdapter;
    public AdsHelper appUtils;
    public ImageView setWallpaperButton, downloadButton, infoButton, previewImage;
    public TextView setsCountView, downloadCountView, shareCountView, viewCountView;
    public ImageView lockedOverlay;
    public ImageButton shareButton;
    public ProgressDialog progressDialog;
    public BottomSheetBehavior bottomSheet;
    public AlertDialog choiceDialog;
    /**
     * imageUrl is the base URL joined to the selected item's imagePath; wallpaperId and lockStatus
     * come from the same item, so all three describe the item at the start position.
     */
    public String imageUrl, wallpaperId, imgType;
    /**
     * currentPosition indexes both wallpaperList and the global lists in AdConfig, so the lists
     * must line up item for item.
     */
    public int currentPosition = 0, lockStatus = 0;
    public boolean isFavorited = false;

    // Android 10+ writes through MediaStore; older versions write the file directly and trigger a media scan
    public static void saveImageToStorage(Wallpaper4KDetailsActivity activity, Object image, String extension, String fileName) {
        try {
            // API 29 is Android 10.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver contentResolver = activity.getContentResolver();
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName);
                // "jpg" is mapped to the MIME subtype "jpeg", and any other extension is used as
                // is, so "png" gives "image/png".
                values.put("mime_type", "image/".concat(extension.equals("jpg") ? "jpeg" : extension));
                String picturesDir = Environment.DIRECTORY_PICTURES;
                int adTypeCount = AdConfig.adTypeCount;
                // Saved under Pictures/GalleryImages on the shared storage volume.
                values.put("relative_path", picturesDir + "/GalleryImages");
                // insert returns null when nothing can be written; that goes to the catch below
                // as a failed save, with no success toast.
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    OutputStream stream = contentResolver.openOutputStream(uri);
                    // A Bitmap is re-encoded at quality 100, as JPEG for "jpg" and PNG for any
                    // other extension. A byte array is written unchanged, for example GIF data
                    // that must keep its frames. Any other object writes nothing but still leaves
                    // an empty entry.
                    if (image instanceof Bitmap) {
                        ((Bitmap) image).compress(extension.equals("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, stream);
                    } else if (image instanceof byte[]) {
                        stream.write((byte[]) image);
                    }
                    stream.flush();
                    stream.close();
                } else {
                    throw new IOException("MediaStore insert returned null");
                }
            } else {
                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                int adTypeCount = AdConfig.adTypeCount;
                File galleryDir = new File(picturesDir, "GalleryImages");
                if (!galleryDir.exists()) {
                    // The return value of mkdirs is ignored; if the folder cannot be made, the
                    // FileOutputStream below throws and the catch logs it.
                    galleryDir.mkdirs();
                }
                File imageFile = new File(galleryDir, fileName);
                OutputStream stream = new FileOutputStream(imageFile);
                if (image instanceof Bitmap) {
                    ((Bitmap) image).compress(extension.equals("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, stream);
                } else if (image instanceof byte[]) {
                    stream.write((byte[]) image);
                }
                stream.flush();
                stream.close();
                Uri uri = Uri.fromFile(imageFile);
                // Without this broadcast, a file written directly is not indexed, so gallery apps
                // would not list it until the next media scan.
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            }
            // Reached only when neither branch threw; only IOException is caught, and other
            // exceptions reach the caller.
            activity.appUtils.showToast("Download Wallpaper Successfully");
        } catch (IOException e) {
            e.printStackTrace();
            activity.appUtils.logError("Wallpaper4KDetailsActivity", "saveImageToStorage", e.toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_4k);

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Back presses go through this dispatcher callback, not an onBackPressed override.
        dispatcher.addCallback(this, new BackPressedCallback(this, 7));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setTitle("");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  // API 30+
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                // On API 30 and later, both system bars are hidden, and a swipe shows them briefly
                // without leaving immersive mode.
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {  // Below API 30
            // Before API 30, the window is allowed to extend past the screen decorations, so the
            // image can lie under the system bars.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        appUtils = new AdsHelper(this, new ActionDispatcher(this, 5));
        getSharedPreferences("status_app", MODE_PRIVATE).edit();


        viewPager = findViewById(R.id.viewPager);
        RelativeLayout gestureTapArea = findViewById(R.id.gesture_area);
        ImageView detailsImage = findViewById(R.id.imgDetails);
        LinearLayout bottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        shareButton = findViewById(R.id.btnShareDetails);
        downloadButton = findViewById(R.id.btnDownloadDetails);
        setWallpaperButton = findViewById(R.id.btnSetDetails);
        infoButton = findViewById(R.id.btnInfoDetails);
        setsCountView = findViewById(R.id.txtSetsCounterDetails);
        downloadCountView = findViewById(R.id.txtDownloadCounterDetails);
        shareCountView = findViewById(R.id.txtShareCounterDetails);
        viewCountView = findViewById(R.id.txtViewCounterDetails);
        RelativeLayout setsBtnLayout = findViewById(R.id.btn_sets_layout);
        RelativeLayout downloadBtnLayout = findViewById(R.id.btn_download_layout);
        lockedOverlay = findViewById(R.id.btnLockDetails);

        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("POSITION", 0);
        imgType = intent.getStringExtra("imgType");
        // The list arrives serialized through the Intent. A missing extra or a "POSITION" outside
        // the list makes the get calls below throw.
        wallpaperList = (ArrayList) intent.getSerializableExtra("array");
        pagerAdapter = new DetailsPagerAdapter(this, this, wallpaperList);

        // Extract path, id and lock status of the selected wallpaper
        imageUrl = AdConfig.baseUrl + ((WallpaperItem) wallpaperList.get(currentPosition)).imagePath;
        wallpaperId = ((WallpaperItem) wallpaperList.get(currentPosition)).id;
        lockStatus = ((WallpaperItem) wallpaperList.get(currentPosition)).lockStatus;

        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, since ViewPager can only select a page after it has an adapter.
        viewPager.setCurrentItem(currentPosition, true);
        // ViewPager raises any limit below 1 to 1, so one neighbouring page on each side is still
        // kept.
        viewPager.setOffscreenPageLimit(0);
        pagerAdapter.notifyDataSetChanged();

        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        shareButton.setOnClickListener(new DetailsClickListener(this, 3));
        downloadButton.setOnClickListener(new DetailsClickListener(this, 4));
        setWallpaperButton.setOnClickListener(new DetailsClickListener(this, 2));
        // Tapping the lock overlay uses the same listener code as the set button.
        lockedOverlay.setOnClickListener(new DetailsClickListener(this, 2));
        refreshLockState();

        // Finds the BottomSheetBehavior by hand, with the same two checks as
        // BottomSheetBehavior.from. A layout whose button area is not a direct CoordinatorLayout
        // child with that behavior fails fast here.
        ViewGroup.LayoutParams layoutParams = ((RelativeLayout) findViewById(R.id.src_btn_layout)).getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (behavior instanceof BottomSheetBehavior) {
            bottomSheet = (BottomSheetBehavior) behavior;
        } else {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        // The sheet starts collapsed; the toggle listener below opens and closes it.
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        findViewById(R.id.bottom_sheet_toggle).setOnClickListener(new DetailsClickListener(this, 0));
        infoButton.setOnClickListener(new DetailsClickListener(this, 1));
        // Counts one view for the item opened, once per onCreate; page swipes go through
        // PageChangeListener.
        sendCountRequest(currentPosition, "view");


    }

    public final void refreshLockState() {
        // Determine favorited from current in-memory list entry
        boolean favorited = false;
        // imgType must be set: a missing "imgType" extra makes this equals call throw. Any value
        // other than "photo" reads the live wallpaper list.
        if (imgType.equals("photo")) {
            if (AdConfig.wallpaperList != null) favorited = ((WallpaperItem) AdConfig.wallpaperList.get(currentPosition)).unlocked;
        } else {
            // A null global list leaves the item treated as not unlocked, so a locked item stays
            // blocked.
            if (AdConfig.liveWallpaperList != null) favorited = ((WallpaperItem) AdConfig.liveWallpaperList.get(currentPosition)).unlocked;
        }
        isFavorited = favorited;

        // Only items with lockStatus 1 can be blocked. For example, lockStatus 1 with unlocked
        // false shows the overlay and sets both buttons to alpha 0.3. Any other lockStatus, or an
        // unlocked item, gets full alpha.
        if (lockStatus == 1 && !isFavorited) {
            lockedOverlay.setVisibility(View.VISIBLE);
            setWallpaperButton.setEnabled(false);
            setWallpaperButton.setAlpha(0.3f);
            downloadButton.setEnabled(false);
            downloadButton.setAlpha(0.3f);
        } else {
            lockedOverlay.setVisibility(View.GONE);
            setWallpaperButton.setEnabled(true);
            setWallpaperButton.setAlpha(1f);
            downloadButton.setEnabled(true);
            downloadButton.setAlpha(1f);
        }
    }

    public final void applyWallpaper() {
        Context context = Wallpaper4KDetailsActivity.this;
        // Built here so it exists before loadAndApply runs, since loadAndApply reads it without a
        // null check.
        progressDialog = new ProgressDialog(context, R.style.MyTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        String wallpaperType = ((WallpaperItem) wallpaperList.get(currentPosition)).type;
        // Only items typed "image" get the home, lock or both choice. Every other type is applied
        // from the URL without asking.
        if (wallpaperType.equals("image")) {
            // Check the version from Build.VERSION_CODES.N
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                SpannableString spannableString = new SpannableString("Choose:");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                // Covers all 7 characters of "Choose:", so the whole title is drawn black.
                spannableString.setSpan(foregroundColorSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialogBuilder.setTitle(spannableString);
                DialogClickListener listener = new DialogClickListener(this);
                // -1 leaves no item preselected; DialogClickListener receives the tapped index.
                dialogBuilder.setSingleChoiceItems(this.screenChoices, -1, listener);
                this.choiceDialog = dialogBuilder.create();
                this.choiceDialog.show();
            } else {
                progressDialog.show();
                loadAndApply(0);
            }
        } else {
            String url = imageUrl;
            appUtils.showToast("Processing...");

            if (Build.VERSION.SDK_INT > 29) {
                RequestManager requestManager = Glide.with(this);
                // Spaces are encoded as %20 only for the download request. The listener gets the
                // raw URL.
                String encodedUrl = url.replace(" ", "%20");
                // Above API 29, the original file is downloaded to Glide's disk cache, not decoded
                // to a Bitmap, so animated data is not flattened to a single frame.
                RequestBuilder<File> gifRequest = requestManager.downloadOnly()
                        .load(encodedUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false).listener(new GifLoadListener(this, url, 2));
                gifRequest.submit();
            } else {
                RequestBuilder<Bitmap> bitmapRequest = Glide.with(this).asBitmap().load(url);
                // At API 29 and below, the item is decoded to a Bitmap and handed to
                // WallpaperTarget with mode 0.
                bitmapRequest.into(new WallpaperTarget(this, 0));
            }
        }

        // Sent as soon as the action starts, before the user picks a screen or any load finishes.
        // A cancelled dialog or a failed load is still counted.
        sendCountRequest(currentPosition, "sets");
    }


    public final void loadAndApply(int screenType) {
        // Uses imageUrl, not the page now shown, so it always loads the item chosen in onCreate.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(Wallpaper4KDetailsActivity.this).asBitmap().load(imageUrl);
        requestBuilder.into(new SetWallpaperTarget(this, screenType)); // Initiate the request lifecycle

        // into only queues the asynchronous load, so the dialog is dismissed right after the
        // request starts, not when the wallpaper has been set.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    public final void shareImageFile(File file, String mimeType) {
        try {
            // FileProvider turns the file into a content URI under this authority. The authority
            // must match a provider declared in the manifest, or getUriForFile throws and the
            // catch logs it.
            Uri fileUri = FileProvider.getUriForFile(this, "com.TopIdeaDesign.Bengali.GoodMorningGoodNight.WishesMessages.provider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(mimeType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // Lets the receiving app read the content URI without storage permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivitySafely(this, Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            appUtils.logError("Wallpaper4KDetailsActivity", "shareImageFile", e.toString());
        }
    }

    public final void sendCountRequest(int position, String match) {
        // Builds the counter URL from the AdConfig parts, then adds an action for the event. For
        // example, "view" appends "&4k&act=count_view&id=" plus wallpaperId. Any other match
        // string leaves out the action and id, but the request is still sent.
        String url = AdConfig.baseUrl + AdConfig.apiPath + AdConfig.apiQuery;

        switch (match) {
            case "view":
                // The id is always the field set in onCreate; position is only passed along to the
                // task.
                url = url + "&4k" + "&act=" + "count_view" + "&id=" + wallpaperId;
                break;
            case "share":
                url = url + "&4k" + "&act=" + "count_share" + "&id=" + wallpaperId;
                break;
            case "download":
                url = url + "&4k" + "&act=" + "count_download" + "&id=" + wallpaperId;
                break;
            case "sets":
                url = url + "&4k" + "&act=" + "count_set" + "&id=" + wallpaperId;
                break;
        }

        // Offline, nothing is sent or queued, so that count is lost.
        if (appUtils.isNetworkConnected()) {
            // The task receives the URL and the position as a string.
            new WallpaperStatsTask(this).execute(new String[]{url, String.valueOf(position)});
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Items other than the up arrow go to the superclass; the up arrow is consumed here and
        // acts as back.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored; otherwise the intent is started directly, and a missing
        // handler throws from startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
