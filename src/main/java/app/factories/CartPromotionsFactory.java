/*
 * Builds one of two interactors on demand, choosing by switchId: the cart interactor or the
 * promotions interactor. Both take an ErrorsMapper from mapperProvider. The second argument comes
 * from dependencyProvider and is cast to the type that the chosen constructor needs.
 */
package app.factories;

import kotlinx.coroutines.e0_2;

import db.a_2;

import api.ApiV2Promotions;

import mapper.ErrorsMapper;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl;
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl;

import dagger.internal.c_2;

public final class CartPromotionsFactory implements c_2 {

    // 0: cart interactor, otherwise the promotions interactor.
    public final int switchId;

    public final e0_2 scope;

    public final a_2 mapperProvider;

    // Database for the cart interactor, API for the promotions interactor.
    public final a_2 dependencyProvider;

    public CartPromotionsFactory(e0_2 scope, a_2 mapperProvider, a_2 dependencyProvider, int switchId) {
        this.switchId = switchId;
        this.scope = scope;
        this.mapperProvider = mapperProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        // Any switchId other than 0, including negative values, falls to the promotions branch. If
        // dependencyProvider yields a value that is not of the cast type, the cast throws
        // ClassCastException. Each call constructs a new object.
        switch (switchId) {
            case 0:
                return new CartInteractorImpl(
                        (ErrorsMapper) mapperProvider.get(),
                        (UployalDatabase) dependencyProvider.get()
                );
            default:
                return new PromotionsInteractorImpl(
                        (ErrorsMapper) mapperProvider.get(),
                        (ApiV2Promotions) dependencyProvider.get());
        }
    }

}
