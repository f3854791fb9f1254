/*
 * Declares news access and publishes NotificationEvent. Liking an article and loading one article
 * or a page of the list are suspend calls, while news and the news feed are paged as Flows.
 */
package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.events.NotificationEvent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import likes.LikeRequest;

import notification.model.NotificationDto;

import network.responses.PagedResponse;

import wallet.WalletTransaction;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher;

public interface NewsRepository extends EventPublisher<NotificationEvent> {

    Object likeArticle(LikeRequest request, Continuation<? super Result<Boolean>> c);

    Object loadNewsArticle(int itemId, int page, Continuation<? super Result<NotificationDto>> c);

    /**
     * loadNewsList and pageNewsFeed yield WalletTransaction items, while loadNewsArticle and
     * pageNews yield NotificationDto. The list and the feed therefore carry a different item type
     * from the single article.
     */
    Object loadNewsList(int categoryId, int page, Continuation<? super Result<? extends PagedResponse<WalletTransaction>>> c);

    Flow<PagingData<NotificationDto>> pageNews(int categoryId, PagingConfig config);

    Flow<PagingData<WalletTransaction>> pageNewsFeed(int categoryId, PagingConfig config);

}
