package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads' AdError: the code and message of a failed load or show.
 */
public class AdError {
    public final int code;
    public final String message;

    /**
     * The real AdError exposes getCode() and getMessage() instead of public fields.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
