package android.support.v4.media;

/** The app's own string helpers (toString and error texts), merged under this name by the obfuscator. */
public final class d {

    private d() {
    }

    public static String d(String first, Object second) {
        return first + second;
    }

    public static String f(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static StringBuilder i(String a, Object b, String c, Object d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder k(String a, Object b, String c, Object d, String e) {
        return i(a, b, c, d, e);
    }
}
