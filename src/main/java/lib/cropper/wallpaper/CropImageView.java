package lib.cropper.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the set-as-wallpaper screen: shows the bitmap it is given and hands the same
 * bitmap back to the save button.
 */
public class CropImageView extends ImageView {
    public Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Stored first, so getCroppedImage returns the bitmap that is shown.
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /**
     * Returns the whole stored bitmap, not a cropped copy. It is null before any bitmap is set.
     */
    public Bitmap getCroppedImage() {
        return bitmap;
    }
}
