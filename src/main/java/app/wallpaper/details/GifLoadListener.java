/*
 * Listener for image requests whose mode, fixed at construction, picks what happens to the result.
 * Modes 0 to 2 receive a downloaded GIF file: mode 0 copies it into the external cache and shares
 * it, mode 1 saves its bytes to storage, and mode 2 passes its bytes to
 * AdsHelper.saveGifToGallery. The url field means different things in each mode: a bare cache file
 * name in mode 0, a full URL in modes 1 and 2, and a logged URL in the default mode.
 */
package app.wallpaper.details;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import adapter.CategoryAdapter;

import app.ads.AdsHelper;

import engine.LoadError;

import request.ImageRequestListener;

import task.DelayedRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

// Modes 0-2 handle downloaded GIF files (share, download, set); any other mode reports load failures for the category adapter.
public final class GifLoadListener implements ImageRequestListener {
    public final int mode;
    public final Object owner;
    public final String url;

    public GifLoadListener(Object owner, String url, int mode) {
        this.mode = mode;

        this.owner = owner;
        this.url = url;
    }


    private final void onPreviewReady(LoadError e) {
    }

    private final void onGifReady(LoadError e) {
    }

    private final void onWallpaperReady(LoadError e) {
    }

    @Override
    public final void onLoadFailed(LoadError e) {
        // Failures in modes 0 to 2 are ignored, with no log and no call back to the activity.
        switch (mode) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                // Default mode requires owner to be a CategoryAdapter; any other owner type
                // throws ClassCastException.
                CategoryAdapter adapter = (CategoryAdapter) owner;
                adapter.helper.logError("AdapterCategory", "getView",
                        "Glide_onLoadFailed:" + url);
        }
    }

    @Override
    public final boolean onResourceReady(Object obj) {
        // Modes 0 to 2 require owner to be the details activity and obj to be the downloaded
        // File.
        switch (mode) {
            case 0: {
                File gifFile = (File) obj;
                Wallpaper4KDetailsActivity activity = (Wallpaper4KDetailsActivity) owner;
                File outputFile = null;
                try {
                    // In mode 0, url already holds the bare file name, so it is used directly as
                    // the cache file name.
                    File cacheFile = new File(activity.getExternalCacheDir(), url);

                    try (FileInputStream in = new FileInputStream(gifFile);
                         FileOutputStream out = new FileOutputStream(cacheFile)) {
                        // Copies in 1 KB chunks until read returns -1 at end of file.
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    }

                    // Set only after both streams have closed without error, so a failed copy
                    // leaves it null and nothing is shared.
                    outputFile = cacheFile;
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.appUtils.logError("Wallpaper4KDetailsActivity", "saveFileToCache", e.toString());
                }
                if (outputFile != null) {
                    activity.shareImageFile(outputFile, "image/gif");
                }
                return true;
            }
            case 1: {
                File file = (File) obj;
                Wallpaper4KDetailsActivity activity = (Wallpaper4KDetailsActivity) owner;
                try {
                    byte[] data = AdsHelper.readFileBytes(file);
                    // Keeps only the last path segment, for example "path/to/cat.gif" gives
                    // "cat.gif".
                    String gifFileName = url.substring(url.lastIndexOf('/') + 1);
                    Wallpaper4KDetailsActivity.saveImageToStorage(activity,data, "gif", gifFileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.appUtils.logError("Wallpaper4KDetailsActivity", "downloadGIF", e.toString());

                }
                Handler handler = new Handler(Looper.getMainLooper());
                // The delayed task runs on the main thread after 1000 ms, whether or not the save
                // succeeded.
                handler.postDelayed(new DelayedRunnable(this, 13), 1000L);
                return true;
            }
            case 2: {
                File file = (File) obj;
                Wallpaper4KDetailsActivity activity = (Wallpaper4KDetailsActivity) owner;

                try {
                    byte[] data = AdsHelper.readFileBytes(file);
                    String gifFileName = url.substring(url.lastIndexOf('/') + 1);
                    // Only the file bytes reach the gallery helper; the file name is not passed.
                    AdsHelper.saveGifToGallery(activity,data);
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.appUtils.logError("Wallpaper4KDetailsActivity", "setGif", e.toString());

                }
                return true;
            }
            default: {
                // The default mode requires a Drawable result and returns false without using it.
                Drawable drawable = (Drawable) obj;

                return false;
            }
        }
    }
}
