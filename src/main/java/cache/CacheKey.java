package cache;

/**
 * The key a resource is cached under.
 */
public interface CacheKey {
}
