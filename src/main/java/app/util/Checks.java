package app.util;

/**
 * Argument checks and the messages they fail with.
 */
public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            // Throws NullPointerException rather than IllegalArgumentException.
            throw new NullPointerException("Required value was null.");
        }
        return value;
    }

    /**
     * E.g. "index (5) must not be greater than size (3)".
     */
    public static String outOfBoundsMessage(int index, int size, String desc) {
        // E.g. index -1 with desc "index" gives "index (-1) must not be negative"; size is then
        // ignored.
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
