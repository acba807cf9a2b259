package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxError; the stand-ins answer every load with "no fill".
 */
public final class MaxError {
    /**
     * MAX's MaxError is an interface read through getCode() and getMessage().
     */
    public static final int NO_FILL = 204;

    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
