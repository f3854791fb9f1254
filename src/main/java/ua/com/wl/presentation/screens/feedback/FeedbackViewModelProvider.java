/*
 * Builds one of two view models on demand, picked by a providerId fixed at construction. For id 0,
 * get() reads the five Providers as Application, InputValidator, ProfileRepository, AppConfigName
 * and NetworkStatusTracker and creates the feedback view model. For any other id it reads them as
 * Application, NewsRepository, Configurator, ProjectRepository and NetworkStatusTracker and
 * creates the notifications history view model. Only the first and fifth providers have the same
 * type in both branches, so the wiring must match the id or get() fails on a cast.
 */
package ua.com.wl.presentation.screens.feedback;

import android.app.Application;

import app.repository.NewsRepository;
import app.repository.ProfileRepository;
import app.repository.ProjectRepository;

import db.Provider;

import app.config.AppConfigName;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.InputValidator;

public final class FeedbackViewModelProvider implements dagger.internal.c_2 {

    /**
     * 0 selects the feedback branch; every other value, negatives included, selects notifications
     * history.
     */
    public final int providerId;
    public final Provider applicationProvider;
    /**
     * Yields an InputValidator when providerId is 0 and a NewsRepository otherwise.
     */
    public final Provider secondProvider;
    /**
     * Yields a ProfileRepository for id 0 and a Configurator otherwise.
     */
    public final Provider thirdProvider;
    /**
     * Yields an AppConfigName for id 0 and a ProjectRepository otherwise.
     */
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    public FeedbackViewModelProvider(
            Provider applicationProvider,
            Provider secondProvider,
            Provider thirdProvider,
            Provider fourthProvider,
            Provider fifthProvider,
            int providerId
    ) {
        this.providerId = providerId;
        this.applicationProvider = applicationProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public Object get() {
        // On each call the providers are queried in field order, first to fifth, before the
        // constructor runs.
        switch (this.providerId) {
            case 0: {
                Provider provider1 = applicationProvider;
                Application application = (Application) provider1.get();
                Provider provider2 = secondProvider;
                InputValidator inputValidator = (InputValidator) provider2.get();
                Provider provider3 = thirdProvider;
                ProfileRepository profileRepository = (ProfileRepository) provider3.get();
                Provider provider4 = fourthProvider;
                AppConfigName appConfigName = (AppConfigName) provider4.get();
                Provider provider5 = fifthProvider;
                NetworkStatusTracker networkStatusTracker = (NetworkStatusTracker) provider5.get();
                return new FeedbackFragmentVM(application,
                        inputValidator,
                        profileRepository,
                        appConfigName,
                        networkStatusTracker
                );
            }

            default: {
                Provider provider6 = applicationProvider;
                Application application = (Application) provider6.get();
                Provider provider7 = secondProvider;
                NewsRepository newsRepository = (NewsRepository) provider7.get();
                Provider provider8 = thirdProvider;
                Configurator configurator = (Configurator) provider8.get();
                Provider provider9 = fourthProvider;
                ProjectRepository projectRepository = (ProjectRepository) provider9.get();
                Provider provider10 = fifthProvider;
                NetworkStatusTracker networkStatusTracker = (NetworkStatusTracker) provider10.get();
                return new NotificationsHistoryFragmentVM(application,
                        newsRepository,
                        configurator,
                        projectRepository,
                        networkStatusTracker
                );
            }
        }
    }

}
