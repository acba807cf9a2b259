/*
 * Lets the user drag an image by touch: each press stores the touch point and the image's current
 * translation, and each move sets the translation to that stored value plus the finger's offset
 * from the press point.
 */
package adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class DragTouchListener implements View.OnTouchListener {
    public final ImageView image;
    public float startX;
    public float startY;
    public float startTranslationX;
    public float startTranslationY;

    public DragTouchListener(ImageView image) {
        this.image = image;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent move) {
        int index = move.getActionIndex();
        int actionType = move.getActionMasked();
        View v2 = image;
        // Action 0 is MotionEvent.ACTION_DOWN and 2 is ACTION_MOVE; up, cancel and pointer events
        // change nothing but are still consumed.
        if (actionType != 0) {
            if (actionType == 2) {
                float moveX = move.getX(index) - startX;
                float moveY = move.getY(index) - startY;
                // Example: pressed at x=100 with translationX 20, a move to x=130 gives 20 + 30 =
                // 50.
                v2.setTranslationX(startTranslationX + moveX);
                v2.setTranslationY(startTranslationY + moveY);
            }
        } else {
            startX = move.getX(index);
            startY = move.getY(index);
            startTranslationX = v2.getTranslationX();
            startTranslationY = v2.getTranslationY();
        }
        // Returning true for every event keeps the gesture's later move events coming to this
        // listener.
        return true;
    }
}
