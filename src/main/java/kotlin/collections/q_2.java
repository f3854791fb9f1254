/*
 * Static helpers that each hand one list operation to the Kotlin standard library's CollectionsKt.
 */
package kotlin.collections;

import java.util.Collection;
import java.util.List;

/** The app's list helpers over the Kotlin standard library. */
public final class q_2 {
    private q_2() {
    }

    public static <T> List<T> q0(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> T h0(List<? extends T> items) {
        // h0 throws NoSuchElementException on an empty list, where i0 returns null.
        return CollectionsKt.first(items);
    }

    public static <T> T i0(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }
}
