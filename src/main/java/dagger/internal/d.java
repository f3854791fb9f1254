package dagger.internal;

/** A provider of one given instance (Dagger's InstanceFactory). */
public final class d<T> implements c_2<T> {
    private final Factory<T> delegate;

    public d(T instance) {
        delegate = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
