/*
 * Builds the history interactor over the orders API and the shared database and triggers a server
 * action that produces a history entry. Each test then collects the first page of a screen's
 * paging flow and checks its rows. Notifications are also marked read through the view model, and
 * the result is confirmed by fetching them straight from the API.
 */
package ua.com.wl.presentation.screens

import android.app.Application
import api.ApiV1Orders
import api.ApiV2Orders
import api.ApiV2Orders2
import api.ApiV2Shops
import app.preorder.PreOrderItem
import app.preorder.PreOrderRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import requests.NotificationsReadRequest
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.HistoryInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.presentation.screens.history.notifications.HistoryItem
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragmentVM
import ua.com.wl.presentation.screens.history.transactions.TransactionItem
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.NotificationItemDiff
import ua.com.wl.utils.TransactionItemDiff

/** The transactions and notifications history screens' view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryScreensTest : StandInTest() {

    private fun history() = HistoryInteractorImpl(mapper, api<ApiV2Orders>(), db)

    @Test
    fun transactionsListLoadsUnderItsDate() {
        // Reading an article is the server action that leaves an article-view transaction for the
        // list to show.
        runBlocking { api<ApiV2Shops>().readArticle(1) }
        val rows = TransactionsHistoryFragmentVM(context, history()).pagingDataFlow.firstPage(TransactionItemDiff.INSTANCE)
        // The first row must be a date separator and the second must be the transaction under it.
        val day = (rows[0] as TransactionItem.SeparatorItem).date!!
        val tx = (rows[1] as TransactionItem.ListItem).item!!
        // The separator's date is compared with the first ten characters of the transaction's
        // timestamp, so the item must sit under its own day.
        assertEquals(OperationTypeEnum.ARTICLE_VIEW to day, tx.type to tx.createdAt!!.take(10))
    }

    @Test
    fun notificationsLoadAndAreMarkedRead() {
        val orders = OrdersInteractorImpl(mapper, api<ApiV1Orders>(), api<ApiV2Orders2>(), db, PagingKeysDataStore(context))
        val delivery = PreOrderParams(PreOrderParams.DeliveryType.DELIVERY, "Khreshchatyk", "1", null, null, null, null, null, 1,
            PreOrderParams.PaymentMethod.ONLINE, null, PreOrderParams.OperatorCallback.NOT_NEED)
        // Placing a pre-order gives the server a notification to list; getOrThrow makes a failed
        // order stop the test here.
        runBlocking { orders.withdrawFunds(PreOrderRequest(1, "2030-01-07", "12:00", false, 0L, null, delivery, listOf(PreOrderItem(2, 2f)))).getOrThrow() }
        val shops = ShopsInteractorImpl(mapper, EventsCenter(), api(), db, PagingKeysDataStore(context))
        val vm = NotificationsHistoryFragmentVM(context, history(), configurator, shops, NetworkStatusTracker(context))
        val rows = vm.notificationsPagingData.firstPage(NotificationItemDiff.INSTANCE)
        // Notifications also come under a separator, and the new one starts unread.
        assertTrue(rows[0] is HistoryItem.SeparatorItem)
        val note = (rows[1] as HistoryItem.ListItem).item!!
        assertEquals(false, note.isRead)
        // The view model forwards the id and reports success; the next line confirms that the
        // server itself now lists the notification as read.
        assertEquals(Result.Success(true), runBlocking { vm.markNotificationAsRead(NotificationsReadRequest(listOf(note.id))) })
        assertEquals(true, runBlocking { api<ApiV2Orders>().loadNotifications(1, 20).result.items.single { it.id == note.id }.isRead })
    }
}
