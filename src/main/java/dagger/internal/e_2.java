/*
 * Builds a provider of a map of providers in two steps: a(size) gives a builder whose public map
 * callers fill, then its a() copies those entries into a Dagger MapProviderFactory, which get
 * reads.
 */
package dagger.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** A provider of a map of providers (Dagger's MapProviderFactory); a(n) starts its builder. */
public final class e_2<K, V> implements db.Provider<Map<K, javax.inject.Provider<V>>> {
    private final MapProviderFactory<K, V> delegate;

    e_2(Map<K, javax.inject.Provider<V>> map) {
        // Sized from the filled map; the entries are copied, so later changes to the builder's map
        // do not reach this provider.
        MapProviderFactory.Builder<K, V> builder = MapProviderFactory.builder(map.size());
        map.forEach(builder::put);
        delegate = builder.build();
    }

    public static <K, V> b_2<K, V> a(int size) {
        return new b_2<>(size);
    }

    @Override
    public Map<K, javax.inject.Provider<V>> get() {
        return delegate.get();
    }

    public static final class b_2<K, V> {
        public final Map<K, javax.inject.Provider<V>> a;

        b_2(int size) {
            // A LinkedHashMap keeps insertion order, and the constructor copies the entries in
            // that order.
            a = new LinkedHashMap<>(size);
        }

        public e_2<K, V> a() {
            return new e_2<>(a);
        }
    }
}
