package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for play-services-ads' AdView (the banner view).
 */
public final class AdView extends BaseAdView {
    /** Test hook: when a test sets it, banner loads deliver a placeholder instead of "no fill". */
    public static boolean fill;

    public AdView(Context context) {
        super(context);
    }
}
