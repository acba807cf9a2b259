package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads' AdListener: the result of a banner load.
 */
public abstract class AdListener {
    /**
     * The real AdListener also has opened, closed, clicked and impression callbacks.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
