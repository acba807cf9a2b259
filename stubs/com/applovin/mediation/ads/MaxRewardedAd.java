package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Stand-in for AppLovin MAX's MaxRewardedAd: a load answers "no fill" through the listener unless
 * a test has set {@link #fill}; the placeholder it then holds grants one reward and closes when
 * shown.
 */
public final class MaxRewardedAd {
    /** Test hook: when a test sets it, loads deliver a placeholder ad instead of "no fill". */
    public static boolean fill;

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Returns a new object on each call, unlike MAX, which keeps one instance per ad unit.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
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

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (shown != null && listener != null) {
            listener.onUserRewarded(shown, new MaxReward());
            listener.onAdHidden(shown);
        }
    }
}
