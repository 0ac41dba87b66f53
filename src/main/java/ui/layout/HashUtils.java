/*
 * Static helpers called from data-class hashCode and toString bodies. combine and combineHash only
 * forward to addHash, and the string helpers build text through String or StringBuilder appends.
 */
package ui.layout;

/**
 * Shared pieces of the generated hashCode and toString bodies of the app's data classes: each
 * hash step adds a field's hash and multiplies by the factor given.
 */
public abstract class HashUtils {

    /**
     * Adds the field's hash, then multiplies: hash 3, factor 31 and a field hashing to 7 give (7 +
     * 3) * 31 = 310. A null field throws NullPointerException.
     */
    public static int addHash(int hash, int factor, Object field) {
        return (field.hashCode() + hash) * factor;
    }

    public static int combine(int hash, int factor, Object field) {
        return addHash(hash, factor, field);
    }

    public static int combineHash(int hash, int factor, Object field) {
        return addHash(hash, factor, field);
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends to the caller's builder, so the builder still holds the text after toString returns
     * it.
     */
    public static String concat(StringBuilder sb, Object value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder join(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    public static String appendField(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder startBuilder(String first, Object value, String second, Object value2, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(value);
        sb.append(second);
        sb.append(value2);
        sb.append(third);
        return sb;
    }
}
