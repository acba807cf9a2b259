package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's MaxNativeAdLoader: a load answers "no fill" through the listener
 * unless a test has set {@link #fill}, when it delivers a placeholder MaxNativeAdView.
 */
public final class MaxNativeAdLoader {
    /** Test hook: when a test sets it, loads deliver a placeholder ad instead of "no fill". */
    public static boolean fill;

    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd());
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
            }
        });
    }

    /**
     * Does nothing here, whereas MAX frees the given ad.
     */
    public void destroy(MaxAd ad) {
    }

    /** Destroys the loader: it drops its listener, so a pending load delivers nothing. */
    public void destroy() {
        listener = null;
    }
}
