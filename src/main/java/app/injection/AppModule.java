package app.injection;

import androidx.work.WorkerFactory;

import app.factories.AppWorkerFactory;
import app.repository.AuthRepository;

import kotlinx.coroutines.flow.Flow;

import ua.com.wl.core.App;
import ua.com.wl.dlp.domain.interactors.events.AuthEvents;

/** What App asks of its object graph. */
public interface AppModule {
    void setup(App app);

    AppWorkerFactory getWorkerFactory();

    AuthRepository getAuthRepository();

    /** The session events that send the user back to sign-in. */
    default Flow<AuthEvents> getNavigator() {
        return getAuthRepository().eventsFlow();
    }

    default WorkerFactory getRouter() {
        return getWorkerFactory();
    }
}
