package digest;

import java.security.MessageDigest;

/**
 * Holds the message digest a cache key is computed with.
 */
public final class DigestHolder {
    public final MessageDigest digest;

    /**
     * Keeps the digest itself, so every update through it shares one state.
     */
    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
