package loader;

import android.util.LruCache;

/**
 * The cache of a caching loader: keeps the most recently used entries, up to maxSize.
 */
public final class LoaderCache extends LruCache<Object, Object> {
    /**
     * Each entry weighs 1 unless sizeOf is overridden, so maxSize is an entry count.
     */
    public LoaderCache(int maxSize) {
        super(maxSize);
    }
}
