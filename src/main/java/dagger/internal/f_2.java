package dagger.internal;

import java.util.Map;

/** A provider of a map built from providers' values (Dagger's MapFactory). */
public final class f_2<K, V> implements db.Provider<Map<K, V>> {
    private final MapFactory<K, V> delegate;

    public f_2(Map<K, ? extends javax.inject.Provider<V>> map, Object unused) {
        MapFactory.Builder<K, V> builder = MapFactory.builder(map.size());
        map.forEach(builder::put);
        delegate = builder.build();
    }

    @Override
    public Map<K, V> get() {
        return delegate.get();
    }
}
