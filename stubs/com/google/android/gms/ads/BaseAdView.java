package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for play-services-ads' BaseAdView: a plain FrameLayout whose load answers "no fill"
 * through its AdListener, unless a test has set {@link AdView#fill}, when it turns grey and
 * reports a load.
 */
public abstract class BaseAdView extends FrameLayout {
    private AdListener listener;

    public BaseAdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the real view requires unit id and size to be set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AdView.fill) {
                setBackgroundColor(Color.LTGRAY);
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
