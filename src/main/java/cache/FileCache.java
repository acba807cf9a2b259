package cache;

import app.binder.AdController;

import java.io.File;

/**
 * A file cache of resources by key.
 */
public interface FileCache {
    File getCacheFile(CacheKey key);

    void putResource(CacheKey key, AdController resource);

    void clear();
}
