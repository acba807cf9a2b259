package keys;

import java.security.MessageDigest;

/**
 * Adds an option's key bytes and value to the digest of a cache key.
 */
public interface KeyUpdater {
    /**
     * Adds to the given digest rather than returning a new one.
     */
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
