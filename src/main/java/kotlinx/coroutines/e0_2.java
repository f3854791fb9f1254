package kotlinx.coroutines;

/** One of the app's Dagger module objects; the number tells which. */
public final class e0_2 {
    public final int a;

    public e0_2(int kind) {
        a = kind;
    }
}
