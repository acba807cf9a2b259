package app.ads;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.snackbar.Snackbar;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import app.model.KeyValue;
import app.model.WallpaperItem;
import callbacks.ActionCallback;

/**
 * The helper each screen builds: its ads (banners, natives, interstitials, rewarded and app-open
 * ads, AdMob first and AppLovin MAX as the fallback), its dialogs and messages, error logging and
 * small shared utilities. Every ad path ends by handing the pending action back to the screen's
 * listener, whether or not an ad was shown.
 */
public class AdsHelper {
    private static final String TAG = "AdsHelper";
    /**
     * One generator is shared by randomInt and getRandomColor across every helper.
     */
    private static final Random random = new Random();
    /**
     * Start times by label, shared by all screens; a HashMap is not synchronized, so trackTiming
     * should stay on one thread.
     */
    private static final HashMap<String, Long> timings = new HashMap<>();

    /** The screen this helper serves, or null when it was built from another kind of context. */
    public final Activity activity;
    private final Context context;
    /** Told when an ad is about to show (onStart) and when the pending action may run (onAction). */
    public ActionCallback listener;
    public ProgressDialog progressDialog;
    public ProgressDialog rewardProgressDialog;
    public AppOpenAd appOpenAd;
    /** Retries made for the preloaded AdMob interstitial (see InterstitialLoadCallback). */
    public int loadCount;
    public final ErrorReporter errorReporter = new ErrorReporter();

    public AdsHelper(Context context) {
        this.context = context;
        // Dialogs and ad shows use activity, so those paths need a helper built from an Activity.
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public AdsHelper(Context context, ActionCallback listener) {
        this(context);
        this.listener = listener;
    }

    /**
     * Returns activity, not the context passed in, so this is null for non-Activity contexts.
     */
    public Context getActivityContext() {
        return activity;
    }

    /** Logs an error under the screen's name and sends it to the error reporter off the main thread. */
    public void logError(String screen, String method, String message) {
        Log.e(screen, method + ": " + message);
        // The cast hands execute a single joined string, e.g. "Main | onCreate | timeout".
        new BackgroundLoadTask(this).execute((Object[]) new String[]{screen + " | " + method + " | " + message});
    }

    public void logEvent(String screen, String event, String detail) {
        Log.i(screen, event + ": " + detail);
    }

    /** Logs how long the step named by label took, from its "start" to its "end". */
    public static void trackTiming(String phase, String label) {
        long now = SystemClock.elapsedRealtime();
        // Any other phase ends the label; an end with no start logs nothing, and a second start
        // overwrites the first. Start at 1000 ms and end at 1250 ms logs "took 250 ms".
        if (phase.equals("start")) {
            timings.put(label, now);
        } else if (timings.containsKey(label)) {
            Log.d(TAG, label + " took " + (now - timings.remove(label)) + " ms");
        }
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackBar(CoordinatorLayout layout, String message) {
        Snackbar.make(layout, message, Snackbar.LENGTH_SHORT).show();
    }

    /** A message with one button; with exitApp the button also closes the screen and the app. */
    public void showMessageDialog(String title, String message, boolean exitApp) {
        // Not cancelable, so the dialog closes only through its button and ExitDialogListener.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new ExitDialogListener(this, exitApp)).show();
    }

    public void showExitDialog() {
        new AlertDialog.Builder(activity).setTitle("Exit").setMessage("Do you want to exit the app?")
                .setPositiveButton("Yes", new ExitDialogListener(this, true))
                .setNegativeButton("No", new ExitDialogListener(this, false)).show();
    }

    /**
     * The reward dialog of a locked item: its button shows a rewarded ad and then runs the action
     * for the item at position (see AdDialogClickListener).
     */
    public void showRateDialog(int position, String action) {
        Button button = new Button(activity);
        button.setText("Watch a video to unlock");
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Locked item")
                .setMessage("Watch a short video to unlock this item.").setView(button).create();
        // Set after create() because the listener needs the dialog it must dismiss.
        button.setOnClickListener(new AdDialogClickListener(this, dialog, position, action));
        dialog.show();
    }

    public static void dismissDialog(ProgressDialog dialog) {
        // Accepts null and already closed dialogs, so callers need no check of their own.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when files may be saved (always from Android 10, which saves through MediaStore); else asks. */
    public static boolean requestStoragePermission(Activity activity) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 1; the answer comes later to the activity, and this call still returns
        // false.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        return false;
    }

    /** Whether the category/file pair has been unlocked by a reward. */
    public static boolean isPairListed(String category, String file) {
        // Every entry must be a KeyValue or the cast throws; matching is exact and case-sensitive.
        for (Object item : AdConfig.unlockedItems) {
            KeyValue pair = (KeyValue) item;
            if (pair.key.equals(category) && pair.value.equals(file)) {
                return true;
            }
        }
        return false;
    }

    /** A count as short text: 950, 1.2K, 3.4M. */
    public static String formatCount(int count) {
        // Counts below 1000, negatives included, stay plain.
        if (count < 1000) {
            return String.valueOf(count);
        }
        // Locale.US keeps the decimal point a dot everywhere; 1500 gives 1.5K and 2000000 gives
        // 2.0M.
        return count < 1000000 ? String.format(Locale.US, "%.1fK", count / 1000f)
                : String.format(Locale.US, "%.1fM", count / 1000000f);
    }

    /** A random number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // max must be at least min or nextInt throws; randomInt(3, 5) draws nextInt(3) and returns
        // 3, 4 or 5.
        return min + random.nextInt(max - min + 1);
    }

    public int getRandomColor() {
        // Only the hue varies (0 to 359); saturation 0.5 and value 0.8 are fixed.
        return Color.HSVToColor(new float[]{random.nextInt(360), 0.5f, 0.8f});
    }

    public static byte[] readFileBytes(File file) throws IOException {
        // The array is sized once from file.length(); readFully throws EOFException if fewer bytes
        // can be read.
        byte[] data = new byte[(int) file.length()];
        // try-with-resources closes the stream even when readFully throws.
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        }
        return data;
    }

    /** Saves a GIF into Pictures/GalleryImages, where a wallpaper app can set it. */
    public static void saveGifToGallery(Wallpaper4KDetailsActivity activity, byte[] data) {
        // The current time in milliseconds keeps file names apart between saves.
        Wallpaper4KDetailsActivity.saveImageToStorage(activity, data, "gif", "GIF_" + System.currentTimeMillis() + ".gif");
    }

    /** Applies the image ("IMG") or message size from settings: "Large" lists one item a row, else two. */
    public void setSizeConfig(String type, String size) {
        // Any size but exactly "Large", null included, gives two.
        int columns = "Large".equals(size) ? 1 : 2;
        // type must not be null; any type other than "IMG" sets adRetryDelay.
        if (type.equals("IMG")) {
            AdConfig.adTypeCount = columns;
        } else {
            AdConfig.adRetryDelay = columns;
        }
    }

    /** After a failed list load, points the list request at the other server for the retry. */
    public static void handleLoadFailure() {
        AdConfig.requestUrl = otherServer(AdConfig.requestUrl);
    }

    /** After a failed load, points the category item request at the other server for the retry. */
    public void toggleEndpoint() {
        AdConfig.endpoint = otherServer(AdConfig.endpoint);
    }

    /**
     * Swaps the prefix both ways: baseUrl + "list?p=2" becomes fallbackUrl + "list?p=2" and back.
     * A url on neither server comes back unchanged.
     */
    private static String otherServer(String url) {
        if (url.startsWith(AdConfig.baseUrl)) {
            return AdConfig.fallbackUrl + url.substring(AdConfig.baseUrl.length());
        }
        return url.startsWith(AdConfig.fallbackUrl) ? AdConfig.baseUrl + url.substring(AdConfig.fallbackUrl.length()) : url;
    }

    /** Opens the drawer screen ("gallery"), the settings or the privacy policy. */
    public void openActivity(String name) {
        // An unknown name does nothing.
        switch (name) {
            case "gallery":
                context.startActivity(new Intent(context, NavigationDrawerMain.class));
                break;
            case "settings":
                context.startActivity(new Intent(context, Activity_Settings.class));
                break;
            case "privacy":
                // The system picks the app for the link; startActivity throws
                // ActivityNotFoundException if none can open it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.privacyPolicyUrl)));
                break;
        }
    }

    /** The row a layout number puts the text in: 0 top (layout 1), 1 middle (2, 3, 6, 7), 2 bottom. */
    private static int rowOf(int layout) {
        // Layouts 4, 5 and any other number fall to the bottom row; e.g. layout 6 is row 1, so t3
        // and t4.
        return layout == 1 ? 0 : layout == 2 || layout == 3 || layout == 6 || layout == 7 ? 1 : 2;
    }

    /**
     * Lays the headline and message of the item at position in AdConfig.currentItems over its
     * image, in the row pair (t1,t2 / t3,t4 / t5,t6 of row1..row3) its layout names; grid tiles
     * get smaller text.
     */
    public void applyAutoTextLayout(boolean grid, int position, ImageView image, LinearLayout row1, LinearLayout row2,
            LinearLayout row3, TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, TextView t6) {
        // position must be a valid index into AdConfig.currentItems, or get throws.
        WallpaperItem item = AdConfig.currentItems.get(position);
        TextView[] views = {t1, t2, t3, t4, t5, t6};
        int row = rowOf(item.layout);
        // The rows go in the order middle, bottom, top to match applyTextStyle's parameters.
        applyTextStyle(item, views[row * 2], views[row * 2 + 1], item.layout, row2, row3, row1);
        // Sizes are in sp and set after applyTextStyle so they override any size it leaves.
        views[row * 2].setTextSize(grid ? 11 : 22);
        views[row * 2 + 1].setTextSize(grid ? 8 : 16);
        image.setContentDescription(item.headline);
    }

    /**
     * Shows the item's headline and message in the row its layout names and hides the other two
     * rows; the item's colours and fonts set the two lines, style makes them bold ("B") and/or
     * italic ("I"), pattern aligns them (1 start, 2 end, else centre).
     */
    public void applyTextStyle(WallpaperItem item, TextView headlineView, TextView messageView, int layout,
            LinearLayout middleRow, LinearLayout bottomRow, LinearLayout topRow) {
        LinearLayout[] rows = {topRow, middleRow, bottomRow};
        for (int i = 0; i < rows.length; i++) {
            // Exactly one row stays visible, the one rowOf names.
            rows[i].setVisibility(i == rowOf(layout) ? View.VISIBLE : View.GONE);
        }
        // A null style means plain text.
        String style = item.style == null ? "" : item.style;
        // "B" and "I" together give BOLD_ITALIC (1 | 2 = 3); the letters are case-sensitive.
        int face = (style.contains("B") ? Typeface.BOLD : 0) | (style.contains("I") ? Typeface.ITALIC : 0);
        int gravity = item.pattern == 1 ? Gravity.START : item.pattern == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        headlineView.setText(item.headline);
        headlineView.setTextColor(item.highlightColor);
        headlineView.setTypeface(Typeface.create(item.highlightFont, face));
        headlineView.setGravity(gravity);
        messageView.setText(item.message);
        messageView.setTextColor(item.borderColor);
        messageView.setTypeface(Typeface.create(item.borderFont, face));
        messageView.setGravity(gravity);
    }

    /**
     * MAX's native ad when the server's flag 3 picks AppLovin, else the AdMob banner; both fall
     * back on failure.
     */
    public void chooseBannerAd(LinearLayout bannerLayout, FrameLayout nativeContainer) {
        if (AdConfig.darkMode) {
            loadNativeAd(nativeContainer, bannerLayout, AdConfig.APPLOVIN_NATIVE_ID);
        } else {
            showBannerAd(bannerLayout, nativeContainer, AdSize.BANNER);
        }
    }

    /** An AdMob banner of the given size in bannerLayout; BannerAdListener handles its failure. */
    public void showBannerAd(LinearLayout bannerLayout, FrameLayout nativeContainer, AdSize size) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        adView.setAdSize(size);
        // The listener gets the MAX native unit and container so a failed banner can fall back to
        // a native ad.
        adView.setAdListener(new BannerAdListener(this, bannerLayout, AdConfig.APPLOVIN_NATIVE_ID, adView, nativeContainer));
        // Clearing first keeps a reload from stacking a second banner in the row.
        bannerLayout.removeAllViews();
        bannerLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** A MAX native ad (unit adUnitId) in the container, in place of the banner row. */
    public void loadNativeAd(FrameLayout container, LinearLayout bannerLayout, String adUnitId) {
        // The banner row is hidden before the load, so it stays hidden whatever the native ad
        // does.
        bannerLayout.setVisibility(View.GONE);
        MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, context);
        loader.setNativeAdListener(new NativeAdListener(this, context, container));
        loader.loadAd();
    }

    /** The last fallback for a native slot: an AdMob medium rectangle; nothing follows if it fails too. */
    public void showNativeAd(FrameLayout container, String source) {
        logEvent(TAG, "showNativeAd", "fallback after " + source);
        AdView adView = new AdView(context);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** A MAX banner (unit adUnitId) in bannerLayout, with progressContainer shown while it loads. */
    public void loadAlternateAd(FrameLayout progressContainer, LinearLayout bannerLayout, String adUnitId) {
        MaxAdView maxAdView = new MaxAdView(adUnitId, context);
        maxAdView.setListener(new NativeBannerAdListener(progressContainer, bannerLayout, maxAdView, this));
        // Shown here until the listener reacts; hideMaxBanner hides it again.
        progressContainer.setVisibility(View.VISIBLE);
        bannerLayout.addView(maxAdView);
        maxAdView.loadAd();
    }

    public static void hideMaxBanner(FrameLayout progressContainer, LinearLayout bannerLayout, MaxAdView maxAdView, AdsHelper manager) {
        progressContainer.setVisibility(View.GONE);
        bannerLayout.setVisibility(View.GONE);
        // Removed before destroy so the layout no longer holds a destroyed ad view.
        bannerLayout.removeView(maxAdView);
        maxAdView.destroy();
    }

    public void destroyBannerAd(LinearLayout bannerLayout) {
        destroyAds(bannerLayout);
    }

    public void destroyNativeAd(FrameLayout container) {
        destroyAds(container);
    }

    private static void destroyAds(ViewGroup group) {
        // The children are destroyed before removeAllViews, since after it they can no longer be
        // reached.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AdView) {
                ((AdView) child).destroy();
            } else if (child instanceof MaxAdView) {
                ((MaxAdView) child).destroy();
            }
        }
        group.removeAllViews();
    }

    /** Preloads the AdMob interstitial into AdConfig.admobInterstitialAd. */
    public void loadAdmobInterstitial() {
        // InterstitialLoadCallback receives the result and keeps it in
        // AdConfig.admobInterstitialAd.
        InterstitialAd.load(context, AdConfig.interstitialAdUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
    }

    /** Preloads the MAX interstitial into AdConfig.interstitialAd. */
    public void loadMaxInterstitial() {
        // Each call replaces AdConfig.interstitialAd with a new instance bound to this activity.
        AdConfig.interstitialAd = new MaxInterstitialAd(AdConfig.APPLOVIN_INTERSTITIAL_ID, activity);
        AdConfig.interstitialAd.loadAd();
    }

    /**
     * Runs the action after an ad on every showAdsEvery-th call (the first included) when enabled;
     * otherwise runs it at once and preloads the next interstitial.
     */
    public void showInterstitialWithFrequency(int id, String arg, boolean fallback, boolean appOpen, boolean enabled) {
        // && short-circuits, so disabled calls leave the counter alone. With showAdsEvery 3,
        // counter values 0, 3 and 6 show an ad; showAdsEvery must not be 0.
        if (enabled && AdConfig.interstitialCounter++ % AdConfig.showAdsEvery == 0) {
            showAdForAction(id, arg, fallback, appOpen, AdConfig.interstitialAdUnitId);
            return;
        }
        if (enabled && AdConfig.admobInterstitialAd == null) {
            loadAdmobInterstitial();
        }
        // listener must be set through the second constructor before any action runs.
        listener.onAction(id, arg);
    }

    /**
     * Shows an ad before the action: the app-open ad, else the preloaded AdMob interstitial, else
     * one loaded now from adUnitId; with fallback a failed AdMob ad is replaced by MAX's.
     */
    public void showAdForAction(int id, String arg, boolean fallback, boolean appOpen, String adUnitId) {
        listener.onStart();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading ad...");
        // The user cannot dismiss it; only code closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        InterstitialAd preloaded = AdConfig.admobInterstitialAd;
        if (appOpen) {
            AppOpenAd.load(activity, AdConfig.APP_OPEN_AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenLoadCallback(this, id, arg, fallback, activity));
        } else if (preloaded != null) {
            // Cleared before show so the same one-time AdMob interstitial is never shown twice.
            AdConfig.admobInterstitialAd = null;
            // The content callback is set before show() so no full-screen event is missed.
            preloaded.setFullScreenContentCallback(new InterstitialContentCallback(this, id, arg, fallback));
            preloaded.show(activity);
        } else {
            InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialShowCallback(this, id, arg, fallback, activity));
        }
    }

    /** The preloaded AdMob interstitial for the action, else the MAX one. */
    public void showInterstitial(int id, String arg) {
        InterstitialAd preloaded = AdConfig.admobInterstitialAd;
        if (preloaded == null) {
            showMaxInterstitial(id, arg);
            return;
        }
        AdConfig.admobInterstitialAd = null;
        // true: a failed show hands over to the MAX interstitial.
        preloaded.setFullScreenContentCallback(new InterstitialContentCallback(this, id, arg, true));
        preloaded.show(activity);
    }

    /** The MAX interstitial for the action (the preloaded one when ready); InterstitialAdListener runs the action. */
    public void showMaxInterstitial(int id, String arg) {
        // Closes the loading dialog from showAdForAction before MAX takes over.
        dismissDialog(progressDialog);
        MaxInterstitialAd preloaded = AdConfig.interstitialAd;
        // A preloaded ad that is not ready yet is passed over for a new one.
        MaxInterstitialAd ad = preloaded != null && preloaded.isReady() ? preloaded : new MaxInterstitialAd(AdConfig.APPLOVIN_INTERSTITIAL_ID, activity);
        ad.setListener(new InterstitialAdListener(this, ad, id, arg));
        if (ad.isReady()) {
            ad.showAd();
        } else {
            ad.loadAd();
        }
    }

    /** Preloads the AdMob rewarded ad into AdConfig.rewardedAd. */
    public void loadAdmobRewardAd() {
        // RewardedLoadCallback receives the result and keeps it in AdConfig.rewardedAd.
        RewardedAd.load(context, AdConfig.rewardedAdUnitId, new AdRequest.Builder().build(), new RewardedLoadCallback());
    }

    /** Loads and shows the MAX rewarded ad for the action; RewardedAdListener runs the action. */
    public void loadRewardAd(int id, String arg) {
        dismissDialog(rewardProgressDialog);
        // MAX gives one shared instance per unit, so this listener replaces any earlier one.
        MaxRewardedAd ad = MaxRewardedAd.getInstance(AdConfig.APPLOVIN_REWARDED_ID, activity);
        ad.setListener(new RewardedAdListener(this, ad, id, arg));
        ad.loadAd();
    }

    /** Sends error lines, with their parameters, to the content server; a failed send is only logged. */
    public static final class ErrorReporter {
        public void report(String error, HashMap params) {
            try {
                // URLEncoder turns a space into "+", so "a b" is sent as error=a+b; parameter keys
                // go in unencoded and must already be URL-safe.
                StringBuilder url = new StringBuilder(AdConfig.baseUrl).append("?error=").append(URLEncoder.encode(error, "UTF-8"));
                for (Object entry : params.entrySet()) {
                    Map.Entry param = (Map.Entry) entry;
                    url.append('&').append(param.getKey()).append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                // Both timeouts read splashDelayValue as milliseconds.
                connection.setConnectTimeout(AdConfig.splashDelayValue);
                connection.setReadTimeout(AdConfig.splashDelayValue);
                // Reading the response code sends the request; the body is never read.
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                Log.w(TAG, "Error report not sent: " + e);
            }
        }
    }
}
