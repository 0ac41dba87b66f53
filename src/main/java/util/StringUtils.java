package util;

/**
 * Shared pieces of the generated toString bodies: a builder started with alternating labels and
 * values, and a plain two-part concatenation.
 */
public abstract class StringUtils {

    public static StringBuilder newBuilder(String first, Object value, String second, Object value2, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(value);
        sb.append(second);
        sb.append(value2);
        sb.append(third);
        return sb;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
