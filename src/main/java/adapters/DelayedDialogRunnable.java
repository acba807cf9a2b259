/*
 * Runs after a wallpaper has been applied: it closes SetAsWallpaperActivity's progress dialog if
 * it is still showing, then shows a success message whose wording depends on the mode.
 * WallpaperDialogClickListener posts it with a 2000 ms delay, using mode 1 for the lock screen and
 * mode 2 for both screens.
 */
package adapters;

import android.app.Dialog;

import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;

public final class DelayedDialogRunnable implements Runnable {
    public final int mode;
    public final SetAsWallpaperActivity activity;

    public DelayedDialogRunnable(SetAsWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 reports the home screen, 1 the lock screen, and any other value gets the generic
        // success text.
        switch (mode) {

            case 0:
                Dialog dialog = activity.progressDialog;
                boolean hasDialog = dialog != null;
                if (dialog.isShowing() & hasDialog) {
                    activity.progressDialog.dismiss();
                }
                activity.appHelper.showMessageDialog("Congratulation!", "Wallpaper was Set to Home Screen Successfully", false);
                break;

            case 1:
                // WallpaperDialogClickListener dismisses this dialog right after posting the
                // runnable, so isShowing is checked rather than dismissing again unconditionally.
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                activity.appHelper.showMessageDialog("Congratulation!", "Wallpaper was set to Lock Screen Successfully", false);
                break;

            default:
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                activity.appHelper.showMessageDialog("Congratulation!", "Wallpaper was Set Successfully", false);
                break;

        }
    }
}
