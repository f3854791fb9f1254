package androidx.appcompat.widget;

/** The app's string helper (toString texts), merged under this name by the obfuscator. */
public final class l_2 {
    private l_2() {
    }

    public static String d(String a, Object b, String c) {
        return a + b + c;
    }
}
