package kotlin.collections;

import java.util.List;

/** The app's array helper over the Kotlin standard library. */
public final class i_2 {
    private i_2() {
    }

    public static <T> List<T> s0(T[] array) {
        return ArraysKt.toList(array);
    }
}
