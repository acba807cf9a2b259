package adapters;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import app.wallpaper.details.WallpaperUtils;

import java.io.IOException;

/**
 * Applies the chosen bitmap as wallpaper based on which item of the dialog list was picked.
 */
public final class WallpaperDialogClickListener implements DialogInterface.OnClickListener {
    public final SetAsWallpaperActivity activity;
    public final Bitmap bitmap;

    public WallpaperDialogClickListener(SetAsWallpaperActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bitmap bmp = bitmap;
        SetAsWallpaperActivity activity = this.activity;
        // 0: home screen, 1: lock screen, 2: both
        switch (which) {

            case 0:
                activity.progressDialog.show();
                SetAsWallpaperActivity.setWallpaperToHomeScreen(activity, bmp);
                break;

            case 1:
                activity.progressDialog.show();
                WallpaperManager manager = WallpaperManager.getInstance(activity);
                try {
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int height = metrics.heightPixels;
                    int width = metrics.widthPixels;
                    // The bitmap is stretched to the exact display size, so its aspect ratio is
                    // not kept.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
                    // On API 24 and above only the lock screen is set; older versions fall back to
                    // setBitmap.
                    if (Build.VERSION.SDK_INT >= 24) {
                        manager.getDesiredMinimumWidth();
                        manager.getDesiredMinimumHeight();
                        manager.suggestDesiredDimensions(width, height);
                        WallpaperUtils.setWallpaperBitmap(manager, resizedBitmap, WallpaperManager.FLAG_LOCK);
                    } else {
                        manager.setBitmap(resizedBitmap);
                    }
                    // The success message appears 2 seconds later, and only if no IOException was
                    // thrown before this point.
                    new Handler().postDelayed(new DelayedDialogRunnable(activity, 1), 2000L);
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.appHelper.logError("SetAsWallapperActivity", "setWallpaperToLockScreen", e.toString());
                }
                // The progress dialog is dismissed on both success and failure; the delayed
                // runnable checks isShowing again.
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                break;

            case 2:
                activity.progressDialog.show();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
                try {
                    DisplayMetrics metrics2 = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics2);
                    int h = metrics2.heightPixels;
                    int w = metrics2.widthPixels;
                    Bitmap resizedBmp = Bitmap.createScaledBitmap(bmp, w, h, true);
                    wallpaperManager.getDesiredMinimumWidth();
                    wallpaperManager.getDesiredMinimumHeight();
                    wallpaperManager.suggestDesiredDimensions(w, h);
                    wallpaperManager.setBitmap(resizedBmp);
                    new Handler().postDelayed(new DelayedDialogRunnable(activity, 2), 2000L);
                } catch (IOException e2) {
                    e2.printStackTrace();
                    activity.appHelper.logError("SetAsWallpaperActivity", "setWallpaperToBothScreen", e2.toString());
                }
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                break;

        }
        // The choice dialog closes for every option, including values outside 0–2.
        activity.dialog.dismiss();
    }
}
