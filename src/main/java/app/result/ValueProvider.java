package app.result;

/**
 * Supplies one value on request, typed as Object, so callers must cast it.
 */
public interface ValueProvider {
   Object getValue();
}
