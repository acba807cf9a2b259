package N0;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the tab indicator with the 4K pager's swipes (material's page listener).
 */
public final class TabLayoutPageListener extends TabLayout.TabLayoutOnPageChangeListener {

    /**
     * Only forwards the tab layout; the material listener does the syncing.
     */
    public TabLayoutPageListener(TabLayout tabLayout) {
        super(tabLayout);
    }
}
