package util;

/**
 * String joins the adapters and screens use to build URLs and labels.
 */
public final class StringUtils {

    /**
     * A null part becomes the text null, e.g. concat(null, "x") gives "nullx".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends both parts to the builder and returns its whole text.
     */
    public static String concat(StringBuilder sb, Object first, String second) {
        // The builder keeps its earlier text, so the result starts with it, and the builder grows
        // by both parts.
        return sb.append(first).append(second).toString();
    }

    /**
     * Same as concat: the builder's earlier text leads the result, and the builder keeps all four
     * parts.
     */
    public static String concatAll(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
