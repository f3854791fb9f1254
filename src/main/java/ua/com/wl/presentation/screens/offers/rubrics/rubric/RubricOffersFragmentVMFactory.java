/*
 * Builds the RubricOffersFragmentVM for a rubric page from the navigation bundle, the saved-state
 * handle and five dependencies, which are pulled from the shared provider holder on each call.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.OffersRepository;
import app.repository.ProjectRepository;
import app.repository.ReviewRepository;

import db.Provider;

import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.presentation.screens.article.ArticleDependenciesProvider;

import viewmodel.SavedStateViewModelCreator;

public final class RubricOffersFragmentVMFactory implements SavedStateViewModelCreator {
    public final ArticleDependenciesProvider providers;

    public RubricOffersFragmentVMFactory(ArticleDependenciesProvider articleDependenciesProvider) {
        this.providers = articleDependenciesProvider;
    }

    @Override
    public ViewModel create(Bundle bundle, SavedStateHandle savedHandle) {
        ArticleDependenciesProvider providers = this.providers;
        // Each provider field is cast to Provider and its value to the constructor's parameter
        // type. So sessionProvider must yield an Application, contextProvider an OffersRepository,
        // stateProvider a ReviewRepository, handlerProvider a ProjectRepository and
        // listenerProvider a BusinessDataStore, or a ClassCastException follows.
        return new RubricOffersFragmentVM(bundle, savedHandle, (Application) ((Provider) providers.sessionProvider).get(), (OffersRepository) ((Provider) providers.contextProvider).get(), (ReviewRepository) ((Provider) providers.stateProvider).get(), (ProjectRepository) ((Provider) providers.handlerProvider).get(), (BusinessDataStore) ((Provider) providers.listenerProvider).get());
    }
}
