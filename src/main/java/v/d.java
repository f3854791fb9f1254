package v;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The app's list helper over the Kotlin standard library. */
public final class d {
    private d() {
    }

    @SafeVarargs
    public static <T> List<T> G(T... items) {
        return CollectionsKt.listOf(items);
    }
}
