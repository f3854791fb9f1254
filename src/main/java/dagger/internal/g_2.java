package dagger.internal;

/** A provider that keeps the first value it makes (Dagger's SingleCheck). */
public final class g_2<T> implements db.Provider<T> {
    public static final Object c = new Object();
    private final javax.inject.Provider<T> delegate;

    public g_2(javax.inject.Provider<T> provider) {
        delegate = SingleCheck.provider(provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
