package N0;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the 4K pager to the tapped tab (material's tab listener); kind 1 is the only use.
 */
public final class ViewPagerTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final int kind;

    public ViewPagerTabListener(ViewPager viewPager, int kind) {
        // The material listener switches the pager to the selected tab's position.
        super(viewPager);
        this.kind = kind;
    }
}
