package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads' LoadAdError; the stand-ins answer every load with "no fill".
 */
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError() {
        super(ERROR_CODE_NO_FILL, "No fill.");
    }
}
