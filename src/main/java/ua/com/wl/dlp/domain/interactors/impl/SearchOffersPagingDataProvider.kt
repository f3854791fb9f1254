/*
 * Supplies paging sources for offer search. SHOP queries pagedByGroup with its sourceId, and every
 * other source uses pagedCurrent, which ignores the id.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import ua.com.wl.dlp.domain.interactors.OffersSource
import offers2.Offer

internal class SearchOffersPagingDataProvider(
    val source: OffersSource,
    val impl: OffersInteractorImpl,
    val sourceId: Int?
) : () -> PagingSource<Int, Offer> {

    override fun invoke(): PagingSource<Int, Offer> =
        when (source) {
            OffersSource.SHOP -> {
                // A null sourceId here makes the !! throw NullPointerException.
                impl.itemDao().pagedByGroup(sourceId!!)
            }
            else -> {
                impl.itemDao().pagedCurrent()
            }
        }

}
