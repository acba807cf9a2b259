package loader;

/**
 * A loader that keeps what it loads in its cache.
 */
public final class CachingLoader extends Loader {
    public final LoaderCache cache;
    public final int kind;

    /**
     * Keeps the given cache itself, so loaders built on one cache share it.
     */
    public CachingLoader(LoaderCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }
}
