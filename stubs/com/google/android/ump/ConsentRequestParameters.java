package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's ConsentRequestParameters; it carries nothing.
 */
public final class ConsentRequestParameters {

    /** Stand-in for ConsentRequestParameters.Builder. */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
