/*
 * Handles clicks on the wallpaper details screen, choosing the action from the type number fixed
 * at construction. Sharing and downloading first require AdsHelper.requestStoragePermission to
 * return true; otherwise the click does nothing. Both read the activity's shared state
 * (wallpaperList, currentPosition, imageUrl, wallpaperId), which the page-change listener keeps up
 * to date. Image wallpapers are loaded as bitmaps into CacheBitmapTarget or WallpaperTarget, and
 * any other type is downloaded as a file handled by GifLoadListener.
 */
package app.wallpaper.details;

import android.view.View;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ads.AdsHelper;

import model.WallpaperItem;

import util.StringUtils;

import java.io.File;

// Types 0 and 1 toggle the bottom sheet, 2 applies, 3 shares, any other type downloads.
public final class DetailsClickListener implements View.OnClickListener {
    public final int operationType;
    public final Wallpaper4KDetailsActivity activity;

    public DetailsClickListener(Wallpaper4KDetailsActivity activity, int type) {
        this.operationType = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (operationType) {
            case 0:
                Wallpaper4KDetailsActivity act = activity;
                BottomSheetBehavior behavior = act.bottomSheet;

                // State 4 is BottomSheetBehavior.STATE_COLLAPSED and 3 is STATE_EXPANDED, so a
                // collapsed sheet expands and a sheet in any other state collapses.
                if (behavior.getState() == 4) {
                    behavior.setState(3);
                } else {
                    behavior.setState(4);
                }

                break;
            // Same toggle as case 0, so either click type gives the same behaviour.
            case 1:
                act = activity;
                BottomSheetBehavior sheet = act.bottomSheet;

                if (sheet.getState() == 4) {
                    sheet.setState(3);
                } else {
                    sheet.setState(4);
                }

                break;
            case 2:
                act = activity;
                if (AdsHelper.requestStoragePermission(act)) {
                    // A wallpaper with lockStatus 1 that is not favorited opens the rate dialog
                    // with "reward" instead of being applied.
                    if (act.lockStatus == 1 && !act.isFavorited) {
                        act.appUtils.showRateDialog(act.currentPosition, "reward");
                    } else {
                        act.applyWallpaper();
                    }
                }
                break;
            case 3:
                act = activity;
                boolean permissionMet = AdsHelper.requestStoragePermission(act);
                if (permissionMet) {
                    // The share count is sent before the file is ready, so it is counted even if
                    // the later load or cache write fails.
                    act.sendCountRequest(act.currentPosition, "share");

                    // Only the type "image" takes the bitmap path; every other type is handled as
                    // a GIF file.
                    if (((WallpaperItem) act.wallpaperList.get(act.currentPosition)).type.equals("image")) {
                        // The cache name is keyed by the shown wallpaper's id, for example
                        // "image_5.png", so a cached file is reused only for the same wallpaper.
                        String fileName = StringUtils.concat(new StringBuilder("image_"), act.wallpaperId, ".png");

                        File cacheFile = new File(act.getExternalCacheDir(), fileName);

                        if (cacheFile.exists()) {
                            act.shareImageFile(cacheFile, "image/png");
                        } else {
                            String imageUrl = act.imageUrl;

                            RequestManager manager = Glide.with(act);
                            RequestBuilder request = (manager).asBitmap().load(imageUrl);

                            CacheBitmapTarget target = new CacheBitmapTarget(act, fileName);

                            // Glide loads the bitmap asynchronously; CacheBitmapTarget writes it
                            // under fileName and then shares it.
                            request.into(target);
                        }
                    } else {
                        // Uses the last URL path segment as the cache name, for example
                        // "walls/cat.gif" gives "cat.gif"; a URL without a slash is used whole.
                        String gifName = act.imageUrl.substring(act.imageUrl.lastIndexOf('/') + 1);

                        File cacheFile = new File(act.getExternalCacheDir(), gifName);

                        if (cacheFile.exists()) {
                            act.shareImageFile(cacheFile, "image/gif");
                        } else {
                            act = activity;

                            String imageUrl = act.imageUrl;
                            RequestManager manager = Glide.with(act);

                            char[] kar = new char[]{' '};
                            // Only spaces are encoded, for example "my cat.gif" becomes
                            // "my%20cat.gif"; other characters are passed unchanged.
                            String urlen = imageUrl.replace((CharSequence) new String(kar), "%20");

                            RequestBuilder request = manager.downloadOnly()
                                    .load(urlen);
                            // Mode 0 copies the downloaded file into the cache under gifName and
                            // shares it.
                            GifLoadListener listener = new GifLoadListener(act, gifName, 0);
                            request = request.listener(listener);

                            // submit starts the download in the background; the result is handled
                            // only by the listener.
                            request.submit();
                        }
                    }
                }
                break;

            default:
                act = activity;
                boolean granted = AdsHelper.requestStoragePermission(act);
                if (granted) {

                    if (((WallpaperItem) act.wallpaperList.get(act.currentPosition)).type.equals("image")) {
                        String imageUrl = act.imageUrl;


                        RequestManager manager = Glide.with(act);

                        RequestBuilder request = (manager).asBitmap().load(imageUrl);

                        // Any mode other than 0 saves the bitmap as a JPEG named after the current
                        // time.
                        WallpaperTarget listener = new WallpaperTarget(act, 1);
                        request.into(listener);
                    } else {
                        String imageUrl = act.imageUrl;

                        RequestManager manager = Glide.with(act);
                        char[] kar = new char[]{' '};
                        String gifGlideUrl = imageUrl.replace((CharSequence) new String(kar), "%20");

                        RequestBuilder request = manager.downloadOnly()
                                .load(gifGlideUrl);
                        // The raw, unencoded URL is passed; mode 1 takes the file name from it.
                        GifLoadListener listener = new GifLoadListener(act, imageUrl, 1);
                        request = request.listener(listener);

                        request.submit();


                    }
                    // The download count is sent as soon as the load is started, not after the
                    // file is saved.
                    act.sendCountRequest(act.currentPosition, "download");
                }
                break;
        }
    }

}
