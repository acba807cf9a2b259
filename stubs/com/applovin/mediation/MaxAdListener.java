package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAdListener: the callbacks the stand-ins deliver.
 */
public interface MaxAdListener {
    /**
     * MAX's listener also has display, click and display-failure callbacks.
     */
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdHidden(MaxAd ad);
}
