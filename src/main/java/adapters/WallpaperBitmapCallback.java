/*
 * Puts each bitmap the image load delivers into SetAsWallpaperActivity's cropImageView.
 */
package adapters;

import android.graphics.Bitmap;

import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;

import app.target.ImageTarget;

public final class WallpaperBitmapCallback extends ImageTarget {
    public final SetAsWallpaperActivity activity;

    public WallpaperBitmapCallback(SetAsWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        activity.cropImageView.setImageBitmap(bitmap);
    }
}
