package loader;

import com.bumptech.glide.util.LruCache;

/**
 * A cache bounded in size that drops the least recently used entries first.
 */
public final class BoundedCache extends LruCache<Object, Object> {
    /**
     * Each entry counts as 1 toward size unless getSize is overridden.
     */
    public BoundedCache(long size) {
        super(size);
    }
}
