/*
 * Bitmap target whose mode is fixed at construction, used to apply a wallpaper or save a
 * downloaded image.
 */
package app.wallpaper.details;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import target.ResourceTarget;

// Mode 0 applies the loaded bitmap as wallpaper, any other mode saves it as a JPEG.
public final class WallpaperTarget extends ResourceTarget {
    public final Wallpaper4KDetailsActivity activity;
    public final int mode;

    public WallpaperTarget(Wallpaper4KDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    private final void setPlaceholder(Drawable placeholder) {
    }

    private final void setErrorPlaceholder(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        switch (mode) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                // Mode 0 does not use the bitmap; it only starts the activity's apply flow, with
                // mode 1 on API 24 and above and mode 0 below.
                if (Build.VERSION.SDK_INT >= 24) {
                    activity.loadAndApply(1);
                } else {
                    activity.loadAndApply(0);
                }
                return;
            default:
                Bitmap savedBitmap = (Bitmap) obj;
                long timestamp = System.currentTimeMillis();
                // The name is the current time in milliseconds, for example 1234 gives "1234.jpg",
                // so two saves in the same millisecond share a name.
                String filename = timestamp + ".jpg";
                Wallpaper4KDetailsActivity.saveImageToStorage(activity, savedBitmap, "jpg", filename);
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
