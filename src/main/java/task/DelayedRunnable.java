package task;

import app.ads.InterstitialLoadCallback;
import app.wallpaper.details.GifLoadListener;
import app.wallpaper.details.SetWallpaperTarget;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

/**
 * Runs a little after a job ends: kind 14 (4K wallpaper set) closes the progress dialog and says
 * the wallpaper is set; kind 13 (GIF download) closes the progress dialog if one is showing;
 * kind 12 (failed interstitial load) asks the helper to load it again.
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
        // Kind 12 needs no activity, so it returns before the casts below.
        if (kind == 12) {
            ((InterstitialLoadCallback) owner).adsHelper.loadAdmobInterstitial();
            return;
        }
        // Kind 14's owner is a SetWallpaperTarget. Any other kind is cast as a GifLoadListener,
        // whose owner must be the 4K details activity.
        Wallpaper4KDetailsActivity activity = kind == 14 ? ((SetWallpaperTarget) owner).activity
                : (Wallpaper4KDetailsActivity) ((GifLoadListener) owner).owner;
        // The dialog may be null or already closed by the time this runs.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (kind == 14) {
            activity.appUtils.showToast("Wallpaper Set Successfully");
        }
    }
}
