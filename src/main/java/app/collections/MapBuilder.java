package app.collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map filled entry by entry, then built read-only; the refresh-token worker's factory reads its auth repository provider. */
public final class MapBuilder {
    public final Map<Object, Object> map;
    public final Object authRepositoryProvider;

    public MapBuilder(int size) {
        this(null, size);
    }

    public MapBuilder(Object authRepositoryProvider, int size) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.map = new LinkedHashMap<>(size);
    }

    public Map<Object, Object> build() {
        return Collections.unmodifiableMap(map);
    }
}
