package pools;

/**
 * An object handed out by a pool; it has no state of its own.
 */
public final class PooledObject {
}
