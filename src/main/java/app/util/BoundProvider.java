package app.util;

/**
 * A provider bound to the binding it supplies through create.
 */
public abstract class BoundProvider implements Provider {
}
