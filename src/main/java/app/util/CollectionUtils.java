package app.util;

import java.util.LinkedHashMap;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A map sized to hold the given number of entries without growing. */
    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int expectedSize) {
        return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1f));
    }
}
