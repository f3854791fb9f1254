package androidx.activity.result;

/** The app's own string and hash helpers (toString, hashCode, error texts), merged under this name by the obfuscator. */
public final class d {

    private d() {
    }

    /** One step of a generated hashCode: (hash + value's hash) * multiplier. */
    public static int a(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String f(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String g(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String h(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    public static String i(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String j(StringBuilder builder, Object a, Object b, Object c, Object d) {
        p(builder, a, b, c, d);
        return builder.toString();
    }

    public static StringBuilder l(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void p(StringBuilder builder, Object a, Object b, Object c, Object d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
