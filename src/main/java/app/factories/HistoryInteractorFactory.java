/*
 * Builds a history interactor from four dependencies and wires it to an analytics events center.
 * get() reads each of the four a_2 fields once and constructs the interactor from the mapper, the
 * orders API and the database. It then registers the interactor with the events center and stores
 * that center on it.
 */
package app.factories;

import kotlinx.coroutines.e0_2;

import db.a_2;

import api.ApiV2Orders;

import mapper.ErrorsMapper;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter;
import ua.com.wl.dlp.domain.interactors.impl.HistoryInteractorImpl;

import app.events.AnalyticsEvent;

import dagger.internal.c_2;

public final class HistoryInteractorFactory implements c_2 {

    public final e0_2 scope;

    public final a_2<ErrorsMapper> mapperProvider;

    public final a_2<ApiV2Orders> apiProvider;

    public final a_2<UployalDatabase> databaseProvider;

    public final a_2<EventsCenter<AnalyticsEvent>> eventsCenterProvider;

    public HistoryInteractorFactory(e0_2 scope, a_2<ErrorsMapper> mapperProvider, a_2<ApiV2Orders> apiProvider, a_2<UployalDatabase> databaseProvider, a_2<EventsCenter<AnalyticsEvent>> eventsCenterProvider) {
        this.scope = scope;
        this.mapperProvider = mapperProvider;
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.eventsCenterProvider = eventsCenterProvider;
    }

    @Override
    public Object get() {
        // The four get() calls run in field order before construction, so every dependency is
        // fetched before the constructor runs.
        ErrorsMapper errorsMapper = mapperProvider.get();
        ApiV2Orders apiV2 = apiProvider.get();
        UployalDatabase database = databaseProvider.get();
        EventsCenter<AnalyticsEvent> eventsCenter = eventsCenterProvider.get();
        HistoryInteractorImpl impl = new HistoryInteractorImpl(
                errorsMapper,
                apiV2,
                database
        );
        // The interactor is handed to interceptFromConsumer before its eventsCenter field is
        // assigned, and both steps use the same EventsCenter instance.
        eventsCenter.interceptFromConsumer(impl);
        impl.eventsCenter = eventsCenter;
        return impl;
    }

}
