package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * The zoom state of an image view: its matrix, the largest scale allowed, and applyMatrix to show
 * the matrix on the view.
 */
public class ImageReadyListener {
    public final Matrix matrix = new Matrix();
    public double maxScale = 2.0;
    public final ImageView view;

    public ImageReadyListener(ImageView view) {
        this.view = view;
    }

    public double getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Reads MSCALE_X alone, which equals the scale only while there is no rotation or skew.
        // Example: a 2x zoom reads 2.0.
        return values[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        // Without the MATRIX scale type the view ignores setImageMatrix.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageMatrix(matrix);
    }
}
