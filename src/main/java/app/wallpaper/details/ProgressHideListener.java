/*
 * Hides the given progress bar once an image has loaded; on failure the bar stays visible.
 */
package app.wallpaper.details;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import engine.LoadError;

import request.ImageRequestListener;

public final class ProgressHideListener implements ImageRequestListener {
    public final ProgressBar progressBar;

    public ProgressHideListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onResourceReady(Object obj) {
        Drawable resource = (Drawable) obj;
        this.progressBar.setVisibility(View.GONE);
        // Returns false after hiding the bar; the Drawable is not used.
        return false;
    }

    @Override
    public final void onLoadFailed(LoadError e) {
    }
}
