/*
 * Each call returns a new MutableStateFlow whose starting value is the argument.
 */
package kotlinx.coroutines.flow;

/** The app's state-flow factory. */
public final class x_2 {
    private x_2() {
    }

    public static <T> MutableStateFlow<T> c(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
