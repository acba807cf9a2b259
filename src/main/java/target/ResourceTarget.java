package target;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for a Bitmap that hands the loaded image to a one-argument onResourceReady;
 * subclasses also say what to do when the load is cleared.
 */
public abstract class ResourceTarget extends CustomTarget<Bitmap> {

    public abstract void onResourceReady(Object resource);

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The transition is dropped, so subclasses get only the bitmap.
        onResourceReady((Object) resource);
    }
}
