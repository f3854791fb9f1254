package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import api.BookingApi
import app.events.AppEvent
import app.repository.CatalogRepository
import booking.Booking
import bookingrequest.BookingRequest
import mapper.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore

/** Table bookings: booking a time, the consumer's bookings; keeps the loaded ones for the screens that observe one. */
class BookingInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val apiV2: BookingApi,
    private val database: UployalDatabase,
    private val pagingKeysDataStore: PagingKeysDataStore,
) : BaseInteractor<AppEvent>(errorsMapper), CatalogRepository {

    private val bookings = MemoryCache<Booking> { it.id }

    override suspend fun loadItemById(itemId: Int) = executeRequest { bookings.put(apiV2.loadBooking(itemId).result)!! }

    override suspend fun loadItemPage(categoryId: Int, page: Int) =
        executeRequest { apiV2.loadBookings(page.coerceAtLeast(1), null).result.also { bookings.put(it.items) } }

    override suspend fun loadItemDetails(itemId: Int) = loadItemById(itemId)

    override suspend fun findItems(request: BookingRequest) = executeRequest { bookings.put(apiV2.book(request).result)!! }

    /** Whether the booking still stands (neither refused nor cancelled). */
    override suspend fun isItemSaved(itemId: Int) = loadItemById(itemId).map { booking ->
        booking?.status != BookingStatus.REJECTED.value && booking?.status != BookingStatus.REJECTED_BY_CONSUMER.value
    }

    override fun observeItem(itemId: Int) = bookings.observe(itemId)

    override fun pageItems(categoryId: Int, config: PagingConfig) =
        errorsMapper.pager(config) { p, size -> apiV2.loadBookings(p, size).result.also { bookings.put(it.items) } }

    /** Cancels the consumer's booking; the server marks it rejected by the consumer. */
    override suspend fun rejectItem(itemId: Int) = executeRequest { bookings.put(apiV2.cancelBooking(itemId).result)!! }

    /** The times a table for [guestsCount] is still free in the shop on [date] (yyyy-MM-dd). */
    override suspend fun findFreeSlots(shopId: Int, date: String, guestsCount: Int) =
        executeRequest { apiV2.loadFreeSlots(shopId, date, guestsCount).items }
}
