/*
 * Reacts to the completion of the home screen's today image load. On both success and failure it
 * hides the activity's todayProgress indicator. On success it also re-enables the image view, and
 * when the flag is "Y" it points AdConfig.currentItems at the favorites list. It then has the ad
 * manager lay out text over the image, using the layouts and text views held here.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wallpaper.greetings.Activity.Activity_Home;

import app.ads.AdConfig;
import engine.LoadError;
import request.ImageRequestListener;

public final class ImageLoadListener implements ImageRequestListener {

    public final Activity_Home activity;
    public final ImageView imageView;
    /**
     * Compared with equals, so it must not be null; only the exact string "Y" triggers the text
     * layout.
     */
    public final String flag;
    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout bottomLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;
    public final TextView countView;
    public final TextView dateView;
    public final TextView extraView;

    public ImageLoadListener(Activity_Home activity, ImageView imageView, String flag, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, TextView titleView, TextView subtitleView, TextView footerView, TextView countView, TextView dateView, TextView extraView) {
        this.activity = activity;
        this.imageView = imageView;
        this.flag = flag;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.countView = countView;
        this.dateView = dateView;
        this.extraView = extraView;
    }

    @Override
    public final boolean onResourceReady(Object obj) {
        Drawable drawable = (Drawable) obj;
        this.activity.todayProgress.setVisibility(View.GONE);
        this.imageView.setEnabled(true);
        if (this.flag.equals("Y")) {
            // The shared current items switch to the favorites list before the layout call and
            // stay switched afterwards.
            AdConfig.currentItems = AdConfig.favoriteList;
            this.activity.adManager.applyAutoTextLayout(false, 0, this.imageView, this.topLayout, this.middleLayout, this.bottomLayout, this.titleView, this.subtitleView, this.footerView, this.countView, this.dateView, this.extraView);
        }
        return false;
    }

    @Override
    public final void onLoadFailed(LoadError v) {
        // The image view is not re-enabled on failure.
        this.activity.todayProgress.setVisibility(View.GONE);
    }
}
