package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's MaxInterstitialAd: a load answers "no fill" through the listener
 * unless a test has set {@link #fill}; the placeholder it then holds closes as soon as it is shown.
 */
public final class MaxInterstitialAd {
    /** Test hook: when a test sets it, loads deliver a placeholder ad instead of "no fill". */
    public static boolean fill;

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = fill ? new MaxAd() : null;
            if (listener == null) {
                return;
            }
            if (ad != null) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * Calls onAdHidden before returning. In MAX, the hide comes when the user closes the ad.
     */
    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (shown != null && listener != null) {
            listener.onAdHidden(shown);
        }
    }
}
