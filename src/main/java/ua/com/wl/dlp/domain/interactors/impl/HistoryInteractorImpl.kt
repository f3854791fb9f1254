/*
 * Serves paged transactions and notifications from ApiV2Orders and marks notifications read.
 * Marking all of them read is the one case that publishes a new unread count.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import api.ApiV2Orders
import app.events.NotificationEvent
import app.repository.NewsRepository
import likes.LikeRequest
import mapper.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase

/** The consumer's transactions and notifications; marking notifications read updates the unread counter. */
class HistoryInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val apiV2: ApiV2Orders,
    private val database: UployalDatabase,
) : BaseInteractor<NotificationEvent>(errorsMapper), NewsRepository {

    /**
     * A null notification id marks every notification read and emits the counter the server
     * returns; an id marks just that one and emits no event.
     */
    override suspend fun likeArticle(request: LikeRequest) = executeRequest {
        val id = request.notificationId
        if (id == null) events.emit(NotificationEvent.NotificationsCounterEvent(apiV2.markAllNotificationsRead().result.notificationsCounter))
        else apiV2.markNotificationRead(id)
        true
    }

    /**
     * Loading an article marks that notification read and returns the server's answer.
     */
    override suspend fun loadNewsArticle(itemId: Int, page: Int) = executeRequest { apiV2.markNotificationRead(itemId).result }

    override suspend fun loadNewsList(categoryId: Int, page: Int) = executeRequest { apiV2.loadTransactions(page, null).result }

    override fun pageNews(categoryId: Int, config: PagingConfig) = errorsMapper.pager(config) { p, size -> apiV2.loadNotifications(p, size).result }

    override fun pageNewsFeed(categoryId: Int, config: PagingConfig) = errorsMapper.pager(config) { p, size -> apiV2.loadTransactions(p, size).result }
}
