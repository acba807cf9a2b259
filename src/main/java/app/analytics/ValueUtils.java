package app.analytics;

import android.text.TextUtils;

import java.security.SecureRandom;

/**
 * Value helpers of the analytics runtime: string comparison and its random source.
 */
public final class ValueUtils {
    /**
     * One SecureRandom per instance, shared by every caller of getRandom.
     */
    private final SecureRandom random = new SecureRandom();

    /**
     * Null-safe: two nulls are equal.
     */
    public static boolean equal(String a, String b) {
        // Null and "" are not equal.
        return TextUtils.equals(a, b);
    }

    public SecureRandom getRandom() {
        return random;
    }
}
