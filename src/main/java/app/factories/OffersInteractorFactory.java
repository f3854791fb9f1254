/*
 * Builds an offers interactor from eight typed dependencies and attaches it to an analytics events
 * center. get() reads each a_2 field once, in declaration order, and passes seven of the values to
 * the constructor. It then registers the result with the EventsCenter and stores that center on
 * it. Each call yields a new interactor.
 */
package app.factories;

import android.content.Context;

import kotlinx.coroutines.e0_2;

import api.ApiV1Offers;
import api.ApiV2Offers;

import db.a_2;

import mapper.ErrorsMapper;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter;
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl;

import app.events.AnalyticsEvent;

import dagger.internal.c_2;

public final class OffersInteractorFactory implements c_2 {

    public final e0_2 scope;

    public final a_2<Context> contextProvider;

    public final a_2<ErrorsMapper> mapperProvider;

    public final a_2<ApiV1Offers> apiV1Provider;

    public final a_2<ApiV2Offers> apiV2Provider;

    public final a_2<UployalDatabase> databaseProvider;

    /**
     * Has the same type as databaseProvider and supplies the constructor's sixth argument,
     * directly after the value from databaseProvider. Swapping the two fields would swap which
     * database the interactor gets.
     */
    public final a_2<UployalDatabase> inMemoryDatabaseProvider;

    public final a_2<PagingKeysDataStore> storeProvider;

    public final a_2<EventsCenter<AnalyticsEvent>> eventsCenterProvider;

    public OffersInteractorFactory(e0_2 scope, a_2<Context> contextProvider, a_2<ErrorsMapper> mapperProvider, a_2<ApiV1Offers> apiV1Provider, a_2<ApiV2Offers> apiV2Provider, a_2<UployalDatabase> databaseProvider, a_2<UployalDatabase> inMemoryDatabaseProvider, a_2<PagingKeysDataStore> storeProvider, a_2<EventsCenter<AnalyticsEvent>> eventsCenterProvider) {
        this.scope = scope;
        this.contextProvider = contextProvider;
        this.mapperProvider = mapperProvider;
        this.apiV1Provider = apiV1Provider;
        this.apiV2Provider = apiV2Provider;
        this.databaseProvider = databaseProvider;
        this.inMemoryDatabaseProvider = inMemoryDatabaseProvider;
        this.storeProvider = storeProvider;
        this.eventsCenterProvider = eventsCenterProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        ErrorsMapper errorsMapper = mapperProvider.get();
        ApiV1Offers apiV1 = apiV1Provider.get();
        ApiV2Offers apiV2 = apiV2Provider.get();
        UployalDatabase database = databaseProvider.get();
        UployalDatabase inMemoryDatabase = inMemoryDatabaseProvider.get();
        PagingKeysDataStore pagingKeysDataStore = storeProvider.get();
        EventsCenter<AnalyticsEvent> eventsCenter = eventsCenterProvider.get();
        // The argument order differs from the read order: the mapper comes before the Context
        // here.
        OffersInteractorImpl impl = new OffersInteractorImpl(
                errorsMapper,
                context,
                apiV1,
                apiV2,
                database,
                inMemoryDatabase,
                pagingKeysDataStore
        );
        // The center is not a constructor argument. It reaches the interactor only through these
        // two steps, registration first and field assignment second.
        eventsCenter.interceptFromConsumer(impl);
        impl.eventsCenter = eventsCenter;
        return impl;
    }

}
