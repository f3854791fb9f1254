/*
 * Builds either a news feed interactor or a shops interactor according to switchId. The same five
 * a_2 fields feed both, but their roles shift. In the news feed branch firstProvider gives a
 * Context and storeProvider gives an EventsCenter; in the shops branch firstProvider gives the
 * mapper and mapperProvider gives the EventsCenter. The field names therefore match only one
 * branch, and each value is cast to what its branch needs.
 */
package app.factories;

import android.content.Context;

import kotlinx.coroutines.e0_2;

import api.ApiV2Shops;
import api.ApiV2Shops2;

import db.a_2;

import mapper.ErrorsMapper;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter;
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl;
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl;

import dagger.internal.c_2;

public final class NewsFeedShopsFactory implements c_2 {

    // 0: news feed interactor, otherwise the shops interactor; provider roles depend on it.
    public final int switchId;
    public final e0_2 scope;

    public final a_2 firstProvider;

    public final a_2 mapperProvider;

    public final a_2 apiProvider;

    public final a_2 databaseProvider;

    public final a_2 storeProvider;

    public NewsFeedShopsFactory(e0_2 scope, a_2 firstProvider, a_2 mapperProvider, a_2 apiProvider, a_2 databaseProvider, a_2 storeProvider, int switchId) {
        this.switchId = switchId;
        this.scope = scope;
        this.firstProvider = firstProvider;
        this.mapperProvider = mapperProvider;
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        switch (switchId) {
            case 0: {
                // The Context, mapper, shops API and database go to the constructor. The
                // EventsCenter read from storeProvider is used only to register the new
                // interactor, and it is stored on the interactor after interceptFromConsumer
                // returns.
                Context context = (Context) firstProvider.get();
                ErrorsMapper errorsMapper = (ErrorsMapper) mapperProvider.get();
                ApiV2Shops apiV2 = (ApiV2Shops) apiProvider.get();
                UployalDatabase database = (UployalDatabase) databaseProvider.get();
                EventsCenter eventsCenter = (EventsCenter) storeProvider.get();
                NewsFeedInteractorImpl impl = new NewsFeedInteractorImpl(
                        errorsMapper,
                        context,
                        apiV2,
                        database
                );
                eventsCenter.interceptFromConsumer(impl);
                impl.eventsCenter = eventsCenter;
                return impl;
            }
            default:
                // Any switchId other than 0 lands here. The five values pass straight to the
                // constructor, with the EventsCenter as its second argument, so no registration
                // step follows. A value of the wrong type throws ClassCastException.
                return new ShopsInteractorImpl(
                        (ErrorsMapper) firstProvider.get(),
                        (EventsCenter) mapperProvider.get(),
                        (ApiV2Shops2) apiProvider.get(),
                        (UployalDatabase) databaseProvider.get(),
                        (PagingKeysDataStore) storeProvider.get()
                );
        }
    }

}
