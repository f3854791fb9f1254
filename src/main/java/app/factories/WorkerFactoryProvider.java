package app.factories;

import java.util.Map;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.InputValidator;

/** Index 0: the WorkManager worker factory over the given creator map; 1: the input validator. */
public final class WorkerFactoryProvider implements dagger.internal.c_2 {
    public final db.Provider dependency;
    public final int index;

    public WorkerFactoryProvider(db.Provider dependency, int index) {
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        return index == 0 ? new AppWorkerFactory((Map) dependency.get()) : new InputValidator((Configurator) dependency.get());
    }
}
