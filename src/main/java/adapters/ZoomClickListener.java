/*
 * Zooms an image by 0.1 per click, in for mode 0 and out for any other mode, setting both scale
 * axes to the same value so its proportions stay fixed.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

public final class ZoomClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageView image;

    public ZoomClickListener(ImageView image, int mode) {
        this.mode = mode;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {

            case 0:
                View v2 = image;
                // Zoom in is capped at 5.0: from 4.95 a click gives 5.0, not 5.05.
                float newScale = Math.min(v2.getScaleX() + 0.1f, 5.0f);
                v2.setScaleX(newScale);
                v2.setScaleY(newScale);
                break;

            default:
                View v3 = image;
                // Zoom out never goes below 1.0: from 1.05 a click gives 1.0, not 0.95.
                float mnewScale = Math.max(v3.getScaleX() - 0.1f, 1.0f);
                v3.setScaleX(mnewScale);
                v3.setScaleY(mnewScale);
                break;

        }
    }
}
