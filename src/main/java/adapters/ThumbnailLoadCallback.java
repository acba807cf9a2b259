/*
 * Receives a loaded bitmap, saves it through SlideImageActivity.saveImage and hands the result to
 * the sink's onSaved. With saveFlag "Y" the bitmap is first placed in the thumbnail view, the
 * AdsHelper text overlay is laid out on the given rows and text views, and the thumb_view_bkg
 * layout inside shareArea is rendered to a bitmap, so the saved image includes the text. A failed
 * load is only logged.
 */
package adapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdsHelper;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.R;
import com.google.android.gms.internal.measurement.SavedImageAction;

import app.target.ImageTarget;

public final class ThumbnailLoadCallback extends ImageTarget {
    public final SlideImageActivity activity;
    public final String saveFlag;
    public final ImageView imageView;
    public final int position;
    public final LinearLayout topRow;
    public final LinearLayout middleRow;
    public final LinearLayout bottomRow;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final TextView sizeView;
    public final TextView resolutionView;
    public final TextView statusView;
    public final View shareArea;
    /**
     * Receives the saveImage result; nothing is sent to it when the load fails.
     */
    public final SavedImageAction sink;

    public ThumbnailLoadCallback(SlideImageActivity activity, String flag, ImageView img, int pos, LinearLayout l1, LinearLayout l2, LinearLayout l3, TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, TextView t6, View v, SavedImageAction src) {
        this.activity = activity;
        this.saveFlag = flag;
        this.imageView = img;
        this.position = pos;
        this.topRow = l1;
        this.middleRow = l2;
        this.bottomRow = l3;
        this.titleView = t1;
        this.subtitleView = t2;
        this.dateView = t3;
        this.sizeView = t4;
        this.resolutionView = t5;
        this.statusView = t6;
        this.shareArea = v;
        this.sink = src;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bmpImage = (Bitmap) resource;
        boolean withOverlay = saveFlag.equals("Y");
        // Any flag other than "Y", lower-case "y" included, saves the downloaded bitmap unchanged.
        if (!withOverlay) {
            sink.onSaved(SlideImageActivity.saveImage(activity, bmpImage));
            return;
        }
        imageView.setImageBitmap(bmpImage);
        AdsHelper helper = activity.appHelper;
        // The overlay has to be laid out before the layout is rendered below, or the saved image
        // would not contain the text.
        helper.applyAutoTextLayout(false, position, imageView, topRow, middleRow, bottomRow, titleView, subtitleView, dateView, sizeView, resolutionView, statusView);
        // Render the composed view with its text overlay into a bitmap
        View rl = (RelativeLayout) shareArea.findViewById(R.id.thumb_view_bkg);
        rl.setDrawingCacheEnabled(true);
        rl.buildDrawingCache();
        Bitmap bitmap = rl.getDrawingCache();
        Canvas canvas = new Canvas(bitmap);
        // Drawing the layout onto a canvas over its own cache bitmap repaints it with the overlay
        // just applied, and that bitmap is the one saved.
        rl.draw(canvas);
        sink.onSaved(SlideImageActivity.saveImage(activity, bitmap));
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        String str;
        // The failure is logged under savefileAutoImg with the drawable's toString, or "Unknown
        // error" when no drawable was given.
        if (errorDrawable != null) {
            str = errorDrawable.toString();
        } else {
            str = "Unknown error";
        }
        this.activity.appHelper.logError("SlideImageActivity", "savefileAutoImg", str);
    }
}
