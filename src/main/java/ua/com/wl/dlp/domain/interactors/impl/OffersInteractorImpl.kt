/*
 * Loads offers from ApiV1Offers and ApiV2Offers and caches them in the offers table for the paged
 * lists. listing picks the endpoint, and loadOffers stores each page through OffersAssistant. Each
 * paged list pairs a RubricOffersRemoteMediator, which fetches pages into the table, with a
 * provider that reads them back. Searches use SearchMediator instead, which keeps its page key in
 * memory. pager wraps the mediator so that a successful refresh reloads the list from the table.
 */
package ua.com.wl.dlp.domain.interactors.impl

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import api.ApiV1Offers
import api.ApiV2Offers
import app.dao.ItemDao
import app.events.AppEvent
import app.repository.OffersRepository
import itemupdate.ItemDetailsUpdate
import itemupdate.ItemStatusUpdate
import mapper.ErrorsMapper
import network.responses.PagedResponse
import offers.OfferItem
import offers2.Offer
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.AbsOffersRemoteMediator
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.RubricOffersRemoteMediator

/**
 * Offers: server pages cached per listing in the offers table (a shop's rubric, a shop's whole menu as rubric 0,
 * favourites for ALL), searches in the in-memory database; the lists page from those tables.
 */
@OptIn(ExperimentalPagingApi::class)
class OffersInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val context: Context,
    val apiV1Offers: ApiV1Offers,
    private val apiV2Offers: ApiV2Offers,
    private val db: UployalDatabase,
    val database: UployalDatabase,
    private val keysDataStore: PagingKeysDataStore,
) : BaseInteractor<AppEvent>(errorsMapper), OffersRepository {

    val offersAssistant = OffersAssistant(db, database)

    fun itemDao(): ItemDao = db.itemDao()

    /**
     * Source ALL loads favourites whatever the shop or rubric. For SHOP, rubric 0 means the shop's
     * whole menu and any other id means that rubric. For example, (SHOP, 12, 0) loads shop 12's
     * menu, and (SHOP, 12, 5) loads its rubric 5.
     */
    private suspend fun listing(source: OffersSource, shopId: Int, rubricId: Int, page: Int?, pageSize: Int?) = when {
        source == OffersSource.ALL -> apiV1Offers.loadFavourites(page, pageSize)
        rubricId == 0 -> apiV2Offers.loadOffers(shopId, page, pageSize)
        else -> apiV2Offers.loadRubricOffers(rubricId, shopId, page, pageSize)
    }.result

    /**
     * A null rubric is treated as 0 for both the request and the cache key, so the page is fetched
     * and stored as rubric 0.
     */
    override suspend fun loadOffers(offersSource: OffersSource, sourceId: Int, filterId: Int?, rubricId: Int?, page: Int, pageSize: Int) =
        executeRequest { listing(offersSource, sourceId, rubricId ?: 0, page, pageSize) }
            .onSuccess { it?.let { offersAssistant.saveOffers(OffersDestination.RUBRIC, it, sourceId, rubricId ?: 0) } }

    /**
     * Writes the fetched description, ingredients, outcome and pay-per-view flag onto the cached
     * row; a null answer changes nothing.
     */
    private suspend fun loadOffer(offerId: Int) = executeRequest { apiV2Offers.loadOffer(offerId).result }.onSuccess {
        it ?: return@onSuccess
        itemDao().updateDetails(ItemDetailsUpdate(offerId, it.description, it.ingredients, it.outcome))
        itemDao().updateStatus(ItemStatusUpdate(offerId, it.isPayedPerView))
    }

    override suspend fun loadOfferDetails(offerId: Int) = loadOffer(offerId)

    override suspend fun loadOfferStatus(offerId: Int, shopId: Int?) = loadOffer(offerId)

    /**
     * This call always uses rubric 0, so for SHOP it loads the shop's whole menu.
     */
    override suspend fun loadNearbyOffers(offersSource: OffersSource, page: Int?, shopId: Int, pageSize: Int) =
        executeRequest { listing(offersSource, shopId, 0, page, pageSize) }.onSuccess { LoadPromosOffersSuspendLambda(this)(it) }

    /**
     * The raw response goes through SearchOffersMapper before the success handler sees it.
     */
    override suspend fun searchOffers(
        offersSource: OffersSource, page: Int?, categoryId: Int?, regionId: Int?, shopId: Int, query: String?, pageSize: Int,
    ) = executeRequest { apiV2Offers.searchOffers(shopId, query.orEmpty(), page, pageSize) }.map(SearchOffersMapper)
        .onSuccess { SearchOffersSuspendLambda(this)(it) }

    override suspend fun loadOffersByCategory(shopId: Int, query: String?, page: Int, pageSize: Int) =
        executeRequest { apiV2Offers.loadRubrics(shopId, page, pageSize) }.map(LoadRubricsMapper)

    /**
     * Room drops a change that lands while a list's first load still runs (the list stayed empty), so each
     * refresh the mediator saves loads the list once more.
     */
    private fun pager(config: PagingConfig, mediator: RemoteMediator<Int, Offer>, source: () -> PagingSource<Int, Offer>) =
        InvalidatingPagingSourceFactory(source).let { sources ->
            Pager(config, null, object : RemoteMediator<Int, Offer>() {
                override suspend fun initialize() = mediator.initialize()
                // Each load is delegated. After a successful REFRESH, every PagingSource made by
                // the factory is invalidated, so the list builds a new one that reads the rows
                // just saved.
                override suspend fun load(loadType: LoadType, state: PagingState<Int, Offer>) = mediator.load(loadType, state)
                    .also { if (loadType == LoadType.REFRESH && it is MediatorResult.Success) sources.invalidate() }
            }, sources).flow
        }

    /**
     * Every list except search uses this mediator, with a default CacheConfig unless the caller
     * passes one.
     */
    private fun listingMediator(source: OffersSource, shopId: Int, filterId: Int?, rubricId: Int, cacheConfig: CacheConfig = CacheConfig()) =
        RubricOffersRemoteMediator(1, cacheConfig, itemDao(), source, shopId, filterId, rubricId, this, keysDataStore)

    /**
     * productId is passed on as the mediator's filter id.
     */
    override fun pageOffers(
        offersSource: OffersSource, shopId: Int, productId: Int?, rubricId: Int, offersThreshold: Int, cacheConfig: CacheConfig, config: PagingConfig,
    ) = pager(config, listingMediator(offersSource, shopId, productId, rubricId, cacheConfig), OffersPagingDataProvider(offersSource, this, shopId, rubricId))

    /** The shop's novelties; pageSize counts pages to show (-1: all). */
    override fun pageOffersBySource(offersSource: OffersSource, page: Int?, shopId: Int, pageSize: Int, config: PagingConfig) =
        pager(config, listingMediator(offersSource, shopId, null, 0), NoveltyOffersPagingDataProvider(offersSource, pageSize, this, shopId, config))

    /** The shop's whole menu. */
    override fun pageSearchOffers(
        offersSource: OffersSource, page: Int?, categoryId: Int?, regionId: Int?, shopId: String?, pageSize: Int, config: PagingConfig,
    ) = (shopId?.toIntOrNull() ?: 0).let { id ->
        pager(config, listingMediator(offersSource, id, categoryId, 0), SearchOffersPagingDataProvider(offersSource, this, id))
    }

    /** The shop's offers in a promotion. */
    override fun searchOffers(source: OffersSource, shopId: Int, promotionId: Int?, categoryId: Int?, options: PagingConfig) =
        pager(options, listingMediator(source, shopId, promotionId, 0), PromoOffersPagingDataProvider(source, this, shopId))

    /**
     * A blank or null query pages the whole menu, and a null shopId becomes 0 through the string
     * round trip. Otherwise, results come from SearchMediator and the in-memory provider.
     */
    override fun getOffersPaged(source: OffersSource, shopId: Int?, query: String?, filters: PagingConfig) =
        if (query.isNullOrBlank()) pageSearchOffers(source, null, null, null, shopId?.toString(), filters.pageSize, filters)
        else pager(filters, SearchMediator(source, shopId ?: 0, query), OffersPagingDataInMemoryProvider(this))

    override fun observeOffer(offerId: Int) = itemDao().observeById(offerId)

    /** Search pages go to the in-memory database; the next page is kept for this search only. */
    private inner class SearchMediator(val source: OffersSource, val shopId: Int, val query: String) : AbsOffersRemoteMediator(1) {
        // This key lives only as long as this mediator, so each new search starts with a stored
        // key of 0 and nothing is written to keysDataStore.
        private var next = 0

        // Reuses searchOffers, so every page also passes through SearchOffersMapper and its
        // success handler.
        @Suppress("UNCHECKED_CAST")
        override suspend fun fetchPage(page: Int, pageSize: Int) =
            searchOffers(source, page, null, null, shopId, query, pageSize) as Result<PagedResponse<OfferItem>>

        override suspend fun getStoredPage() = next

        override suspend fun savePagingKey(page: Int) {
            next = page
        }

        // Resets the key to 0, the same value a fresh search starts with.
        override suspend fun clearPagingKey() {
            next = 0
        }
    }
}
