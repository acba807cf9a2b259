/*
 * Turns the selected item of the choice dialog into an apply mode: index 0, 1 and 2 call
 * loadAndApply with 1, 2 and 3. The progress dialog is shown first and the choice dialog is
 * dismissed afterwards, for any index.
 */
package app.wallpaper.details;

import android.content.DialogInterface;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public DialogClickListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.progressDialog.show();
        if (i != 0) {
            if (i != 1) {
                // Any index above 2 still shows the progress dialog but starts no load.
                if (i == 2) {
                    this.activity.loadAndApply(3);
                }
            } else {
                this.activity.loadAndApply(2);
            }
        } else {
            this.activity.loadAndApply(1);
        }
        this.activity.choiceDialog.dismiss();
    }
}
