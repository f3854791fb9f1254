/*
 * Caches what a wrapped provider returns: b wraps the provider, and the first call to a fills the
 * cache that later calls return.
 */
package com.google.android.play.core.internal;

/** Wraps a provider so that its value is made once. */
public final class y implements z_2 {
    private final z_2 provider;
    private Object value;
    /**
     * A separate flag, so that a null result is cached too and the provider is not asked again.
     */
    private boolean made;

    private y(z_2 provider) {
        this.provider = provider;
    }

    public static z_2 b(z_2 provider) {
        // A provider that is already wrapped is returned as it is, so the cache is never wrapped
        // twice.
        return provider instanceof y ? provider : new y(provider);
    }

    @Override
    public synchronized Object a() {
        if (!made) {
            value = provider.a();
            made = true;
        }
        return value;
    }
}
