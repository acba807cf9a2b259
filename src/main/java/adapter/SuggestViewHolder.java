package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

/**
 * SuggestViewHolder - ViewHolder class for suggest adapter
 * <p>
 * This ViewHolder manages all UI components for displaying suggest items
 * that can be either text themes or image wallpapers. It handles both content types
 * using the same class by managing visibility and content as needed.
 * <p>
 * UI Components:
 * - Image view for image-based wallpapers
 * - Text views for quotes and author names
 * - Status badge for new/viewed wallpapers
 * - Label rows with overlay text views
 * <p>
 * The ViewHolder pattern improves performance by caching view references
 * and avoiding repeated findViewById() calls during scrolling.
 *
 * @see SuggestAdapter The adapter that creates and binds this ViewHolder
 */
public final class SuggestViewHolder extends RecyclerView.ViewHolder {

    // Main content display components
    public final ImageView image; // Image view for image content display
    /**
     * These views exist only in the text theme layout. In the portrait layout these lookups may be
     * null.
     */
    public final TextView quoteText; // Quote text display by text type themes
    public final TextView authorText; // Author name display by text type themes
    public final RelativeLayout itemLayout; // Main layout container for the text item

    // Status and badge controls
    public final ImageView badge; // Badge showing NEW or VIEWED status

    // Label management for overlay text system
    public final LinearLayout firstRow; // Container for the first row of labels
    public final LinearLayout secondRow; // Container for the second row of labels
    public final LinearLayout thirdRow; // Container for the third row of labels
    /**
     * labelOne to labelSix are used in pairs: one and two for layout 1, three and four for layouts
     * 2, 3, 6 and 7, and five and six for all other layouts.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;

    /**
     * Constructor - Initializes all view references
     * <p>
     * This constructor is called once for each ViewHolder creation.
     * It finds and caches references to all UI components to improve
     * performance when binding data during scrolling.
     *
     * @param view The root view of the suggest item layout
     */
    public SuggestViewHolder(@NonNull View view) {
        // All lookups run for either layout. Views that are missing from the inflated layout stay
        // null.
        super (view);

        // Main content views
        image = view.findViewById (R.id.image); // Main image display
        quoteText = view.findViewById (R.id.quoteText); // Text quote for text themes
        itemLayout = view.findViewById (R.id.quoteContainer); // Item's main container
        authorText = view.findViewById (R.id.authorText); // Author name for text themes
        // Status indicators
        badge = view.findViewById (R.id.badge); // Status badge

        // Label layout containers
        firstRow = view.findViewById (R.id.topLabel); // First row layout container
        secondRow = view.findViewById (R.id.middleLabel); // Second row layout container
        thirdRow = view.findViewById (R.id.bottomLabel); // Third row layout container

        // Individual label references for text content management
        labelOne = view.findViewById (R.id.labelOne);
        labelTwo = view.findViewById (R.id.labelTwo);
        labelThree = view.findViewById (R.id.labelThree);
        labelFour = view.findViewById (R.id.labelFour);
        labelFive = view.findViewById (R.id.labelFive);
        labelSix = view.findViewById (R.id.labelSix);
    }
}
