package app.modules;

import com.google.gson.Gson;

import ua.com.wl.dongustavo.BuildConfig;

/** Index 1: the app's Gson (from the network module); 2: whether HTTP logging is on (from the build config). */
public final class SwitchProvider implements dagger.internal.c_2 {
    public final Object module;
    public final int index;

    public SwitchProvider(Object module, int index) {
        this.module = module;
        this.index = index;
    }

    public static Gson provide(Object networkModule) {
        return new Gson();
    }

    @Override
    public Object get() {
        return index == 1 ? provide(module) : (Object) BuildConfig.DEBUG;
    }
}
