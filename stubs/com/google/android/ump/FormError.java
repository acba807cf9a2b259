package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's FormError.
 */
public final class FormError {
    /**
     * Unlike UMP, this stub has no getErrorCode().
     */
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
