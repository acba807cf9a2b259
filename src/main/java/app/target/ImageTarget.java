package app.target;

import android.graphics.drawable.Drawable;

import target.ResourceTarget;

/**
 * A Bitmap target of the app's one-argument form that holds no view, so a cleared load needs no
 * work.
 */
public abstract class ImageTarget extends ResourceTarget {

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
