package app.util;

/**
 * Base of the read-only list iterators: removing through them is not supported.
 */
public abstract class AbstractListBase {
    public void remove() {
        // Always throws, so nothing can be removed through these iterators.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
