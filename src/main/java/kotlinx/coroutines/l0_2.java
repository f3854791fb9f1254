package kotlinx.coroutines;

/** The app's holder of the coroutine dispatchers: c for I/O, b the default one. */
public final class l0_2 {
    public static final l0_2 a = new l0_2();
    public static final CoroutineDispatcher b = Dispatchers.getDefault();
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private l0_2() {
    }
}
