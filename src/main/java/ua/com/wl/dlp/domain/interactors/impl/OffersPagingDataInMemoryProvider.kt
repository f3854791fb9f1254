/*
 * Creates a new paging source on each call from the item DAO's pagedAll query, reached through the
 * interactor's database.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import offers2.Offer

internal class OffersPagingDataInMemoryProvider(
    val impl: OffersInteractorImpl
) : () -> PagingSource<Int, Offer> {

    override fun invoke(): PagingSource<Int, Offer> =
        impl.database.itemDao().pagedAll()
}
