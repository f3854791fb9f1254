package app.injection;

import androidx.work.WorkerFactory;

import app.repository.AuthRepository;
import ua.com.wl.core.App;

/** The app-level component as App sees it. */
public interface AppModule {
    void setup(App app);

    WorkerFactory getWorkerFactory();

    AuthRepository getAuthRepository();
}
