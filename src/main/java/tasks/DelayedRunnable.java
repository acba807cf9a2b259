package tasks;

import app.ads.InterstitialLoadCallback;

/**
 * Posted after a failed interstitial load (kind 12): asks the helper to load it again.
 */
public final class DelayedRunnable implements Runnable {
    public final InterstitialLoadCallback callback;
    public final int kind;

    public DelayedRunnable(InterstitialLoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.adsHelper.loadAdmobInterstitial();
    }
}
