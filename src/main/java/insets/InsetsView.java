package insets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that keeps its content clear of the system bars: applyInsets pads it by the bottom, left
 * and right insets.
 */
public class InsetsView extends FrameLayout {
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public InsetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyInsets() {
        // Top padding is kept. The three inset fields must be set before this call.
        setPadding(leftInset, getPaddingTop(), rightInset, bottomInset);
    }
}
