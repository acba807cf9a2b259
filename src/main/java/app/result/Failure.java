package app.result;

import java.io.Serializable;

/**
 * A result that holds the exception of a failed computation.
 */
public final class Failure implements Serializable {
    /**
     * Throwable is Serializable, so a Failure serializes together with its exception.
     */
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
