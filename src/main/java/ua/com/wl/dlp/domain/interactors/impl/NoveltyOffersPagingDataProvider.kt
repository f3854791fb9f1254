/*
 * Picks one of four item DAO paging queries, based on the source kind and on whether a page count
 * was given. Each invocation runs the query again, because the Paging library needs a new
 * PagingSource after an invalidation.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import ua.com.wl.dlp.domain.interactors.OffersSource
import offers2.Offer

internal class NoveltyOffersPagingDataProvider(
    val source: OffersSource,
    val pagesCount: Int,
    val impl: OffersInteractorImpl,
    val sourceId: Int?,
    val pagingConfig: PagingConfig,
) : () -> PagingSource<Int, Offer> {

    override fun invoke(): PagingSource<Int, Offer> =
        when (source) {
            // For SHOP, sourceId must be non-null or the !! throws.
            OffersSource.SHOP -> when {
                // A pagesCount of -1 selects the query without a size argument. Any other value
                // passes pagesCount times the page size, so 3 pages of 20 give 60.
                pagesCount == -1 -> impl.itemDao().pagedByCategory(sourceId!!)
                else -> impl.itemDao().pagedSorted(sourceId!!, (pagesCount * pagingConfig.pageSize))
            }
            else -> when {
                pagesCount == -1 -> impl.itemDao().pagedAllSorted()
                else -> impl.itemDao().pagedById((pagesCount * pagingConfig.pageSize))
            }
        }
}
