package ua.com.wl.dlp.domain.interactors.impl

import app.model.Cart
import app.model.CartStatus
import app.repository.ReviewRepository
import itemupdate.ItemAmountUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapper.ErrorsMapper
import offers2.Offer
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result

/** The cart: counts of offers kept on their cached rows; the lists and totals follow the offers table. */
class CartInteractorImpl(errorsMapper: ErrorsMapper, private val database: UployalDatabase) :
    BaseInteractor<Nothing>(errorsMapper), ReviewRepository {

    private val dao get() = database.itemDao()

    private val counterShop = MutableStateFlow(0)

    private val offersChanges get() = database.invalidationTracker.createFlow("offers")

    fun updatePreOrderCounter(shopId: Int) {
        counterShop.value = shopId
    }

    private suspend fun cartItems(): List<Offer> = dao.getAllItems().mapNotNull { dao.getItemById(it.id) }

    /** Taps in quick succession each read the count the previous one wrote. */
    private val counterLock = Mutex()

    private suspend fun changeCounter(shopId: Int, offerId: Int, step: Int): Result<Unit> = executeRequest {
        counterLock.withLock {
            val offer = dao.getItemById(offerId) ?: throw NoSuchElementException("No offer $offerId")
            dao.updateAmount(ItemAmountUpdate(offerId, (offer.sequence + step).coerceAtLeast(0)))
        }
    }.onSuccess { IncPreOrderCounterCallback(this, shopId)(Unit) }

    override suspend fun rateItem(itemId: Int, rating: Int, value: Float?) = changeCounter(itemId, rating, 1)

    override suspend fun updateRating(itemId: Int, rating: Int, value: Float?) = changeCounter(itemId, rating, -1)

    override suspend fun loadReviews(itemId: Int) = executeRequest { cartItems() }

    /** An offer's count is outside its equality: a list whose counts changed is a new list. */
    override fun observeReviews(itemId: Int): Flow<List<Offer>> =
        offersChanges.map { cartItems() }.distinctUntilChanged { a, b -> a == b && a.map { it.sequence } == b.map { it.sequence } }

    override suspend fun loadSummary(itemId: Int) = executeRequest { dao.clearOrders() }.onSuccess { updatePreOrderCounter(itemId) }

    override fun observeSummary(): Flow<CartStatus> = combine(counterShop, offersChanges) { shopId, _ ->
        val items = cartItems()
        CartStatus(shopId, items.sumOf { it.sequence }, items.sumOf { it.linePrice().toDouble() }.toFloat())
    }.distinctUntilChanged()

    override fun setFilter(rating: Int?) {
        rating?.let(::updatePreOrderCounter)
    }

    override fun observeRatings(itemId: Int, rating: Int): Flow<Cart> =
        dao.observeById(rating).filterNotNull().map { Cart(itemId, rating, it.sequence, it.weightUnit) }

    /** A weighed offer's count is in steps of its weight unit; its price is per unit of weight. */
    private fun Offer.linePrice() = (variant?.price?.toFloatOrNull() ?: 0f) * sequence * (if (isWeight == true) weightUnit ?: 1f else 1f)
}
