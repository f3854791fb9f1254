/*
 * Returns per index a new view-model factory, the VERSION_NAME constant or a new EventsCenter;
 * only index 0 reads dependency, which must then be a db.Provider.
 */
package app.factories;

import java.util.Map;

import app.viewmodel.ViewModelFactory;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter;
import ua.com.wl.dongustavo.BuildConfig;

/** Index 0: the view-model factory over the given provider map; 1: the app version name; 2: the events center. */
public final class ViewModelFactoryProvider implements dagger.internal.c_2 {
    public final Object dependency;
    public final int index;

    public ViewModelFactoryProvider(Object dependency, int index) {
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return new ViewModelFactory((Map) ((db.Provider) dependency).get());
            case 1:
                return BuildConfig.VERSION_NAME;
            // Every index but 0 and 1 falls here, and each call makes a separate EventsCenter.
            default:
                return new EventsCenter<>();
        }
    }
}
