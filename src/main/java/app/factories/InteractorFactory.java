/*
 * Produces one of three objects depending on switchId: an auth interactor, a consumer interactor
 * or the rubrics view model. Seven a_2 fields hold the inputs, and their meaning shifts with
 * switchId, so each branch casts them to different types. The first constructor takes switchId
 * from its caller and stores a scope in scopeOrProvider. The second fixes switchId at 2 and stores
 * an eighth a_2 there, which only the default branch reads. Both interactor branches build the
 * object, register it with an events center and then set its eventsCenter field.
 */
package app.factories;

import android.app.Application;
import android.content.Context;

import app.repository.AuthRepository;
import app.repository.OffersRepository;
import app.repository.ProfileRepository;
import app.repository.ProjectRepository;
import app.repository.ReviewRepository;

import db.a_2;

import kotlinx.coroutines.e0_2;

import api.ApiV1;
import api.ApiV2;
import api.ApiV2Service;

import mapper.ErrorsMapper;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.store.AuthDataStore;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter;
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl;
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;

import dagger.internal.c_2;

public final class InteractorFactory implements c_2 {

    // 0: auth interactor, 1: consumer interactor, otherwise the rubrics view model.
    public final int switchId;

    public final a_2 firstProvider;
    public final a_2 secondProvider;
    public final a_2 thirdProvider;
    public final a_2 fourthProvider;
    public final a_2 fifthProvider;
    public final a_2 sixthProvider;
    public final a_2 seventhProvider;
    // Module instance for cases 0 and 1, the auth repository provider otherwise.
    public final Object scopeOrProvider;

    /**
     * Meant for switchId 0 or 1. Any other value sends get() to the default branch, which casts
     * scopeOrProvider to a_2; unless the stored scope is also an a_2, that cast throws
     * ClassCastException.
     */
    public InteractorFactory(e0_2 scope, a_2 firstProvider, a_2 secondProvider, a_2 thirdProvider, a_2 fourthProvider, a_2 fifthProvider, a_2 sixthProvider, a_2 seventhProvider, int switchId) {
        this.switchId = switchId;
        scopeOrProvider = scope;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    /**
     * Fixes switchId at 2, so get() always takes the default branch. The eighth a_2 is kept in
     * scopeOrProvider to supply the AuthRepository argument.
     */
    public InteractorFactory(a_2 firstProvider, a_2 secondProvider, a_2 thirdProvider, a_2 fourthProvider, a_2 fifthProvider, a_2 sixthProvider, a_2 seventhProvider, a_2 authRepositoryProvider) {
        switchId = 2;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        scopeOrProvider = authRepositoryProvider;
    }


    @Override
    public Object get() {
        // Each branch reads all seven a_2 fields once, from first to seventh, and casts each value
        // to the type that branch expects; a mismatch throws ClassCastException. Every call
        // returns a newly constructed object.
        switch (switchId) {
            case 0: {
                ErrorsMapper errorsMapper = (ErrorsMapper) firstProvider.get();
                ApiV2 apiV2 = (ApiV2) secondProvider.get();
                UployalDatabase database = (UployalDatabase) thirdProvider.get();
                AuthDataStore authDataStore = (AuthDataStore) fourthProvider.get();
                BusinessDataStore businessDataStore = (BusinessDataStore) fifthProvider.get();
                PagingKeysDataStore pagingKeysDataStore = (PagingKeysDataStore) sixthProvider.get();
                EventsCenter eventsCenter = (EventsCenter) seventhProvider.get();
                // The constructor takes six of the seven values. The EventsCenter from
                // seventhProvider is attached only after construction.
                AuthInteractorImpl interactor = new AuthInteractorImpl(
                        errorsMapper,
                        apiV2,
                        database,
                        authDataStore,
                        businessDataStore,
                        pagingKeysDataStore
                );
                eventsCenter.interceptFromConsumer(interactor);
                interactor.eventsCenter = eventsCenter;
                return interactor;
            }
            case 1: {
                // The argument order here differs from the field order: the constructor gets the
                // mapper from secondProvider first and the Context from firstProvider second.
                Context context = (Context) firstProvider.get();
                ErrorsMapper errorsMapper = (ErrorsMapper) secondProvider.get();
                ApiV1 apiV1 = (ApiV1) thirdProvider.get();
                ApiV2Service apiV2 = (ApiV2Service) fourthProvider.get();
                UployalDatabase database = (UployalDatabase) fifthProvider.get();
                BusinessDataStore businessDataStore = (BusinessDataStore) sixthProvider.get();
                EventsCenter eventsCenter2 = (EventsCenter) seventhProvider.get();
                ConsumerInteractorImpl consumerInteractor = new ConsumerInteractorImpl(
                        errorsMapper,
                        context,
                        apiV1,
                        apiV2,
                        database,
                        businessDataStore
                );
                // As in case 0, registration comes before eventsCenter is assigned.
                eventsCenter2.interceptFromConsumer(consumerInteractor);
                consumerInteractor.eventsCenter = eventsCenter2;
                return consumerInteractor;
            }
            default:
                // The view model gets no events center wiring. Its eighth argument comes from the
                // a_2 held in scopeOrProvider, which the second constructor supplies.
                return new RubricsFragmentVM((Application) firstProvider.get(),
                        (Configurator) secondProvider.get(),
                        (ReviewRepository) thirdProvider.get(),
                        (ProjectRepository) fourthProvider.get(),
                        (OffersRepository) fifthProvider.get(),
                        (ProfileRepository) sixthProvider.get(),
                        (BusinessDataStore) seventhProvider.get(),
                        (AuthRepository) ((a_2) scopeOrProvider).get());
        }
    }

}
