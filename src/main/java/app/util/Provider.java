package app.util;

/**
 * Supplies an object on demand.
 */
public interface Provider {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object create();
}
