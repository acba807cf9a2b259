/*
 * Receives a loaded bitmap, writes it as a PNG into the activity's external cache under the given
 * file name, and then passes that file to the activity's share method as "image/png". The same
 * name is later found in the cache by the share click path, so it is not downloaded again.
 */
package app.wallpaper.details;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import target.ResourceTarget;

public final class CacheBitmapTarget extends ResourceTarget {
    public final Wallpaper4KDetailsActivity activity;
    public final String fileName;

    public CacheBitmapTarget(Wallpaper4KDetailsActivity activity, String str) {
        this.activity = activity;
        this.fileName = str;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        File file;
        Bitmap resource = (Bitmap) obj;
        try {
            file = new File(activity.getExternalCacheDir(), fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect; a file already present
            // under this name is overwritten.
            resource.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            activity.appUtils.logError("Wallpaper4KDetailsActivity", "saveBitmapToCache", e.toString());
            // Clearing the file on an I/O failure means a missing or partly written file is never
            // shared.
            file = null;
        }
        if (file != null) {
            activity.shareImageFile(file, "image/png");
        }
    }
}
