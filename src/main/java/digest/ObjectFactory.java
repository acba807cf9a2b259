package digest;

/**
 * Creates the helper objects a pool hands out.
 */
public interface ObjectFactory {
    /**
     * Makes one helper for the pool to hand out.
     */
    Object createHelper();
}
