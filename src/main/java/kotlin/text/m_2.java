package kotlin.text;

/** The app's string helpers over the Kotlin standard library; the trailing ints are default-argument masks. */
public final class m_2 {
    private m_2() {
    }

    public static int Y0(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    public static boolean T0(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence n1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
