package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads' AdRequest; it carries nothing.
 */
public class AdRequest {

    /** Stand-in for AdRequest.Builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
