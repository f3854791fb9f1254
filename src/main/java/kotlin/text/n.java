package kotlin.text;

/** The app's string helper over the Kotlin standard library. */
public final class n {
    private n() {
    }

    public static char o1(CharSequence text) {
        return StringsKt.first(text);
    }
}
