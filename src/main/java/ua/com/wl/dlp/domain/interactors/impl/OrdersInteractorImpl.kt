/*
 * Answers the wallet repository's calls with order, pre-order and rating requests, each run
 * through executeRequest or, for paged lists, through the errorsMapper pager. Only the two
 * order-list paths feed the orders cache, so observeBalance emits an order only after a list or
 * page holding it has loaded. A single loadTransaction does not fill the cache, and pre-orders are
 * never cached.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import api.ApiV1Orders
import api.ApiV2Orders2
import app.events.AppEvent
import app.orders.SimpleOrderDto
import app.preorder.PreOrderRequest
import app.ratings.RateOrderRequest
import app.repository.WalletRepository
import mapper.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore

/** Pre-orders (a cart sent to a shop), orders and their rating; keeps the loaded orders for the screens that observe one. */
class OrdersInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val apiV1: ApiV1Orders,
    private val apiV2: ApiV2Orders2,
    private val database: UployalDatabase,
    private val pagingKeysDataStore: PagingKeysDataStore,
) : BaseInteractor<AppEvent>(errorsMapper), WalletRepository {

    /**
     * Keyed by order id and shared by the one-shot list load and the pager; a later copy replaces
     * one with the same id, and nothing is ever removed.
     */
    private val orders = MemoryCache(SimpleOrderDto::getId)

    /**
     * rc is the page number: 0 or a negative value is raised to 1, and no page size is passed.
     */
    override suspend fun loadTransactions(walletId: Int, rc: Int) =
        executeRequest { apiV2.loadOrders(rc.coerceAtLeast(1), null).result.also { orders.put(it.items) } }

    override suspend fun loadTransaction(id: Int) = executeRequest { apiV2.loadOrder(id).result }

    override suspend fun loadWallet(walletId: Int) = executeRequest { apiV2.loadPreOrder(walletId).result }

    override suspend fun withdrawFunds(request: PreOrderRequest) = executeRequest { apiV2.createPreOrder(request).result }

    override suspend fun transferFunds(walletId: Int, request: RateOrderRequest) = executeRequest { apiV1.rateOrder(walletId, request).result }

    override suspend fun loadTransactionPage(walletId: Int, page: Int) = executeRequest { apiV2.loadPreOrders(page.coerceAtLeast(1), null).result }

    override fun pageWalletHistory(walletId: Int, config: PagingConfig) =
        errorsMapper.pager(config) { p, size -> apiV2.loadOrders(p, size).result.also { orders.put(it.items) } }

    override fun pageTransactions(walletId: Int, config: PagingConfig) = errorsMapper.pager(config) { p, size -> apiV2.loadPreOrders(p, size).result }

    /**
     * currencyId is used as an order id; the flow stays silent until that order is in the cache.
     */
    override fun observeBalance(currencyId: Int) = orders.observe(currencyId)
}
