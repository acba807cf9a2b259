package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's MaxAdView (banner): a plain FrameLayout whose load answers "no fill"
 * through the listener, unless a test has set {@link #fill}, when it turns grey and reports a load.
 */
public final class MaxAdView extends FrameLayout {
    /** Test hook: when a test sets it, loads deliver a placeholder instead of "no fill". */
    public static boolean fill;

    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                setBackgroundColor(Color.LTGRAY);
                listener.onAdLoaded(new MaxAd());
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
            }
        });
    }

    /**
     * Empty: MAX refreshes banners on a timer, but this stub loads only when asked.
     */
    public void startAutoRefresh() {
    }

    public void destroy() {
        listener = null;
    }
}
