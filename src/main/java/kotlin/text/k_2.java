package kotlin.text;

/** The app's string helpers over the Kotlin standard library. */
public final class k_2 {
    private k_2() {
    }

    public static boolean K0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The int is the unused mask of a Kotlin default-argument call. */
    public static boolean R0(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean I0(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
