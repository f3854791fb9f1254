package dagger.internal;

import java.util.Map;

/** A provider of a map of providers (Dagger's MapProviderFactory), as the view-model factories read it. */
public final class f_2<K, V> implements db.Provider<Map<K, javax.inject.Provider<V>>> {
    private final MapProviderFactory<K, V> delegate;

    public f_2(Map<K, ? extends javax.inject.Provider<V>> map, Object unused) {
        MapProviderFactory.Builder<K, V> builder = MapProviderFactory.builder(map.size());
        map.forEach(builder::put);
        delegate = builder.build();
    }

    @Override
    public Map<K, javax.inject.Provider<V>> get() {
        return delegate.get();
    }
}
