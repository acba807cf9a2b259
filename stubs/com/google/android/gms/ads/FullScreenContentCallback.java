package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads' FullScreenContentCallback: what happened to a shown ad.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
