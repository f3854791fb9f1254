package app.modules;

import ua.com.wl.dongustavo.BuildConfig;

/** Whether the client-inspecting interceptor joins the OkHttp client (debug builds). */
public final class FlagProvider implements dagger.internal.c_2<Boolean> {
    public final Object module;
    public final int index;

    public FlagProvider(Object module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Boolean get() {
        return BuildConfig.DEBUG;
    }
}
