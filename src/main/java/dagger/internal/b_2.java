package dagger.internal;

/** A provider that makes its value once (Dagger's DoubleCheck). */
public final class b_2<T> implements db.Provider<T> {
    public static final Object c = new Object();
    private final javax.inject.Provider<T> delegate;

    public b_2(javax.inject.Provider<T> provider) {
        delegate = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
