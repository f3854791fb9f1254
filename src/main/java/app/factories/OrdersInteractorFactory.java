/*
 * Builds an orders interactor by calling get() on each of its five typed a_2 fields and passing
 * the results straight to the constructor, with no events center wiring.
 */
package app.factories;

import kotlinx.coroutines.e0_2;

import api.ApiV1Orders;
import api.ApiV2Orders2;

import db.a_2;

import mapper.ErrorsMapper;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore;
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl;

import dagger.internal.c_2;

public final class OrdersInteractorFactory implements c_2 {

    public final e0_2 scope;

    public final a_2<ErrorsMapper> mapperProvider;

    public final a_2<ApiV1Orders> apiV1Provider;

    public final a_2<ApiV2Orders2> apiV2Provider;

    public final a_2<UployalDatabase> databaseProvider;

    public final a_2<PagingKeysDataStore> storeProvider;

    public OrdersInteractorFactory(e0_2 scope, a_2<ErrorsMapper> mapperProvider, a_2<ApiV1Orders> apiV1Provider, a_2<ApiV2Orders2> apiV2Provider, a_2<UployalDatabase> databaseProvider, a_2<PagingKeysDataStore> storeProvider) {
        this.scope = scope;
        this.mapperProvider = mapperProvider;
        this.apiV1Provider = apiV1Provider;
        this.apiV2Provider = apiV2Provider;
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the dependencies are fetched in this order:
        // mapper, v1 orders API, v2 orders API, database, paging store. The fields' generic types
        // make casts unnecessary. Each call returns a new instance.
        return new OrdersInteractorImpl(
                mapperProvider.get(),
                apiV1Provider.get(),
                apiV2Provider.get(),
                databaseProvider.get(),
                storeProvider.get()
        );
    }

}
