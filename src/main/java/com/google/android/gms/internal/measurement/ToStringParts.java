package com.google.android.gms.internal.measurement;

/**
 * The app's shared toString pieces (compiler-outlined StringBuilder sequences), in the package the
 * shrinker put them in. Not part of any Google library.
 */
public abstract class ToStringParts {

    public static void C(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String w(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String x(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder y(String first, Object value, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(value);
        sb.append(second);
        return sb;
    }

    public static String v(String first, String second) {
        return first + second;
    }
}
