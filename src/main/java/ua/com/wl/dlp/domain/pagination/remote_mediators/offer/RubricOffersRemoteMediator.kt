/*
 * Loads the offers of one rubric page by page through OffersRepository, filtered by the source,
 * filter and rubric ids. The next-page key lives in the PagingKeysDataStore map under rubricId, so
 * each rubric resumes its own position. A page is skipped when the DAO already holds at least as
 * many rows for this rubric as the page's first item needs.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators.offer

import androidx.paging.ExperimentalPagingApi

import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig
import app.dao.ItemDao
import app.repository.OffersRepository
import network.responses.PagedResponse
import offers.OfferItem

@ExperimentalPagingApi
internal class RubricOffersRemoteMediator(
    initialPage: Int,
    cacheConfig: CacheConfig,
    private val dao: ItemDao,
    private val offersSource: OffersSource,
    private val sourceId: Int,
    private val filterId: Int?,
    private val rubricId: Int,
    private val offersLoader: OffersRepository,
    private val keysDataStore: PagingKeysDataStore
) : AbsOffersRemoteMediator(initialPage, cacheConfig = cacheConfig) {

    override suspend fun isLoadingNeeded(page: Int, pageSize: Int): Boolean {
        // Loading is needed while the cached offers don't reach the first item of the requested page
        val offset = if (page == 1) 1 else page * pageSize - (pageSize - 1)
        return dao.countById(rubricId) < offset
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<OfferItem>> {
        return offersLoader.loadOffers(offersSource, sourceId, filterId, rubricId, page, pageSize)
    }

    override suspend fun savePagingKey(page: Int) {
        // The whole message is rebuilt to change one map entry, which keeps the other rubrics'
        // keys.
        keysDataStore.save(
            keysDataStore.data.toBuilder()
                .putRubricsNextKeys(rubricId, page)
                .build()
        )
    }

    override suspend fun clearPagingKey() {
        keysDataStore.save(
            keysDataStore.data.toBuilder()
                .removeRubricsNextKeys(rubricId)
                .build()
        )
    }

    /**
     * With no key stored this returns 0, which load treats as the end whenever initialPage is
     * above 0.
     */
    override suspend fun getStoredPage() = keysDataStore.data.getRubricsNextKeysOrDefault(rubricId, 0)
}
