/*
 * Declares banner loading: suspend calls return a Result with one banner, a page of banners or
 * banner details. pageBanners offers the same filters as a Paging Flow, and the repository
 * publishes WalletEvent through EventPublisher.
 */
package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;


import app.events.WalletEvent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import news.NewsArticle;

import network.responses.PagedResponse;

import responses.BalanceResponse;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher;

public interface BannerRepository extends EventPublisher<WalletEvent> {

    Object loadBanner(int bannerId, Continuation<? super Result<NewsArticle>> c);

    Object loadBanners(Integer categoryId, Integer page, int regionId, int pageSize, Continuation<? super Result<? extends PagedResponse<NewsArticle>>> c);

    Object loadBannerDetails(int id, Continuation<? super Result<BalanceResponse>> c);

    Flow<PagingData<NewsArticle>> pageBanners(Integer categoryId, Integer page, int regionId, int pageSize, PagingConfig config);

    // Applies the Kotlin default arguments selected by the mask bits.
    final class DefaultImpls {
        /**
         * Each mask bit replaces one argument: 1 sets categoryId to null, 2 sets page to null, 4
         * sets regionId to -1 and 8 sets pageSize to 1, while config always passes through. For
         * mask 12 the call becomes pageBanners(categoryId, page, -1, 1, config).
         */
        public static Flow pageBanners$default(BannerRepository repository, Integer categoryId, Integer page,
                int regionId, int pageSize, PagingConfig config, int mask, Object marker) {
            return repository.pageBanners((mask & 1) != 0 ? null : categoryId, (mask & 2) != 0 ? null : page,
                    (mask & 4) != 0 ? -1 : regionId, (mask & 8) != 0 ? 1 : pageSize, config);
        }
    }

}
