/*
 * Static helpers that call Android window and wallpaper APIs.
 */
package app.wallpaper.details;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

public abstract class WallpaperUtils {
    public static void checkMultiWindowMode(Activity activity) {
        // The multi-window result is discarded, so this call has no effect on the caller.
        activity.isInMultiWindowMode();
    }

    public static void setWallpaperBitmap(WallpaperManager wallpaperManager, Bitmap resizedBitmap, int which) throws IOException {
        // A null crop hint uses the whole bitmap and true allows backup; "which" selects the
        // system or lock wallpaper, and this overload needs API 24.
        wallpaperManager.setBitmap(resizedBitmap, null, true, which);
    }
}
