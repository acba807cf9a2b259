package app.util;

/**
 * Holds one value.
 */
public class Holder {
    /**
     * Untyped: readers must cast to the type the writer stored.
     */
    public Object value;
}
