package com.google.android.material.datepicker;

import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.app.wallpaper.greetings.R;

import adapters.WallpaperDialogClickListener;
import app.wallpaper.details.DetailsClickListener;
import app.wallpaper.details.DetailsPagerAdapter;

/**
 * Click listener whose kind picks the owner: 5 is SetAsWallpaperActivity's save button (the home,
 * lock or both choice for the crop view's bitmap), 6 is the 4K preview image (toggles the info
 * sheet like its toggle button).
 */
public final class WallpaperActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public WallpaperActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 6 hands the click to a kind-0 details listener on the adapter's activity. Any other
        // kind is taken as the save button.
        if (kind == 6) {
            new DetailsClickListener(((DetailsPagerAdapter) owner).activity, 0).onClick(view);
            return;
        }
        SetAsWallpaperActivity activity = (SetAsWallpaperActivity) owner;
        // The choice listener shows and dismisses this dialog around the set.
        activity.progressDialog = new ProgressDialog(activity, R.style.ProgressDialogTheme);
        activity.progressDialog.setIndeterminate(true);
        // Back cannot dismiss it, so it stays up until the choice listener closes it.
        activity.progressDialog.setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Set Wallpaper On");
        // -1 leaves no option checked. The bitmap is read now, when the dialog opens, not when an
        // option is tapped.
        builder.setSingleChoiceItems(activity.screenOptions, -1,
                new WallpaperDialogClickListener(activity, activity.cropImageView.getCroppedImage()));
        activity.dialog = builder.create();
        activity.dialog.show();
    }
}
