package com.app.wallpaper.wall4k.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the 4K details screen, declared in its layout.
 */
public class ClickableViewPager extends ViewPager {

    /**
     * Inflating this pager from a layout needs this two-argument constructor.
     */
    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
