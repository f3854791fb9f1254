/*
 * Creates a paging source of offers for a rubric. SHOP sources query by both sourceId and
 * rubricId, and every other source queries by rubricId alone, ignoring sourceId.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import ua.com.wl.dlp.domain.interactors.OffersSource
import offers2.Offer

internal class OffersPagingDataProvider(
    val source: OffersSource,
    val impl: OffersInteractorImpl,
    val sourceId: Int,
    val rubricId: Int
) : () -> PagingSource<Int, Offer> {

    override fun invoke(): PagingSource<Int, Offer> =
        when (source) {
            OffersSource.SHOP ->
                impl.itemDao().pagedRange(sourceId, rubricId)
            else -> impl.itemDao().pagedByType(rubricId)
        }
}
