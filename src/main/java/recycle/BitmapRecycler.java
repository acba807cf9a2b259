package recycle;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps of a size and config, and takes them back when done.
 */
public interface BitmapRecycler {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmapCopy(int width, int height, Bitmap.Config config);

    void recycle(Bitmap bitmap);
}
