package task;

import app.wallpaper.details.GifLoadListener;
import app.wallpaper.details.SetWallpaperTarget;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

/**
 * Runs a little after a 4K wallpaper job ends: kind 14 (set) closes the progress dialog and says
 * the wallpaper is set; kind 13 (GIF download) closes the progress dialog if one is showing.
 */
public final class DelayedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Wallpaper4KDetailsActivity activity = kind == 14 ? ((SetWallpaperTarget) owner).activity
                : (Wallpaper4KDetailsActivity) ((GifLoadListener) owner).owner1;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (kind == 14) {
            activity.appUtils.showToast("Wallpaper Set Successfully");
        }
    }
}
