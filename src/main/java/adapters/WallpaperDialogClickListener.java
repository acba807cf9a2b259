/*
 * Handles the choice in the wallpaper target dialog. Index 0 hands the bitmap to
 * SetAsWallpaperActivity.setWallpaperToHomeScreen, while 1 and 2 scale it to the display size and
 * apply it through WallpaperManager. After a successful set it posts a DelayedDialogRunnable that
 * shows the success message two seconds later; an IOException is logged instead. The chooser
 * dialog is dismissed after every choice.
 */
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

public final class WallpaperDialogClickListener implements DialogInterface.OnClickListener {
    public final SetAsWallpaperActivity activity;
    public final Bitmap bitmap;

    public WallpaperDialogClickListener(SetAsWallpaperActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0: home screen, 1: lock screen, 2: both
        switch (which) {

            // Case 0 shows the progress dialog and does not close it here, unlike cases 1 and 2.
            case 0:
                activity.progressDialog.show();
                SetAsWallpaperActivity.setWallpaperToHomeScreen(activity, bitmap);
                break;

            case 1:
                activity.progressDialog.show();
                WallpaperManager manager = WallpaperManager.getInstance(activity);
                try {
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int height = metrics.heightPixels;
                    int width = metrics.widthPixels;
                    // createScaledBitmap stretches to the exact screen size without keeping the
                    // aspect ratio: a 1000×1000 bitmap on a 1080×2400 display becomes 1080×2400.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    // On API 24 and above only the lock screen is set; older versions fall back to
                    // setBitmap.
                    if (Build.VERSION.SDK_INT >= 24) {
                        manager.getDesiredMinimumWidth();
                        manager.getDesiredMinimumHeight();
                        manager.suggestDesiredDimensions(width, height);
                        // FLAG_LOCK limits the change to the lock screen.
                        WallpaperUtils.setWallpaperBitmap(manager, resizedBitmap, WallpaperManager.FLAG_LOCK);
                    } else {
                        manager.setBitmap(resizedBitmap);
                    }
                    // Posted only after the set call returns, so an IOException skips the success
                    // message; Handler() uses the looper of the thread running this click.
                    new Handler().postDelayed(new DelayedDialogRunnable(activity, 1), 2000L);
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.appHelper.logError("SetAsWallapperActivity", "setWallpaperToLockScreen", e.toString());
                }
                // The progress dialog is closed right away whether or not the set worked, before
                // the delayed message runs.
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                break;

            case 2:
                activity.progressDialog.show();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
                try {
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int h = metrics.heightPixels;
                    int w = metrics.widthPixels;
                    Bitmap resizedBmp = Bitmap.createScaledBitmap(bitmap, w, h, true);
                    wallpaperManager.getDesiredMinimumWidth();
                    wallpaperManager.getDesiredMinimumHeight();
                    wallpaperManager.suggestDesiredDimensions(w, h);
                    // setBitmap without flags applies the image to the home screen and, on API 24
                    // and above, to the lock screen as well.
                    wallpaperManager.setBitmap(resizedBmp);
                    // Posted only after setBitmap returns, so a failed set shows no success
                    // message.
                    new Handler().postDelayed(new DelayedDialogRunnable(activity, 2), 2000L);
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.appHelper.logError("SetAsWallpaperActivity", "setWallpaperToBothScreen", e.toString());
                }
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                break;

        }
        // Reached for every which value, including any outside 0 to 2, which do nothing else.
        activity.dialog.dismiss();
    }
}
