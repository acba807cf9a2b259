/*
 * Sets a loaded bitmap as the device wallpaper. The bitmap is first scaled to the screen size; on
 * API 24 and above it is set through WallpaperUtils with the stored flags, and below that with the
 * single-argument setBitmap. A delayed task is posted only after the wallpaper call succeeds.
 */
package app.wallpaper.details;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import java.io.IOException;

import target.ResourceTarget;
import task.DelayedRunnable;

public final class SetWallpaperTarget extends ResourceTarget {
    public final int flags;
    public final Wallpaper4KDetailsActivity activity;

    public SetWallpaperTarget(Wallpaper4KDetailsActivity activity, int i) {
        this.activity = activity;
        this.flags = i;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        final Bitmap resource = (Bitmap) obj;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;
            // Scaling to the exact screen size ignores aspect ratio, so a 2000×1000 image on a
            // 1080×2340 screen is stretched to 1080×2340.
            Bitmap bitmap = Bitmap.createScaledBitmap(resource, width, height, true);

            // setBitmap with a "which" flag exists only from API 24, so flags are ignored on older
            // devices.
            if (Build.VERSION.SDK_INT >= 24) {
                wallpaperManager.suggestDesiredDimensions(width, height);

                WallpaperUtils.setWallpaperBitmap(wallpaperManager, bitmap, flags);
            } else {
                wallpaperManager.setBitmap(bitmap);
            }
            // The no-argument Handler uses the calling thread's looper; the task with code 14 runs
            // 2000 ms later.
            Handler handler = new Handler();
            Runnable delayedRunnable = new DelayedRunnable(this, 14);
            handler.postDelayed(delayedRunnable, 2000);
        } catch (IOException e) {
            e.printStackTrace();
            activity.appUtils.logError("Wallpaper4KDetailsActivity", "setWallpaper", e.toString());
        }
    }
}
