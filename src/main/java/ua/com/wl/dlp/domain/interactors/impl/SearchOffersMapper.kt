/*
 * Unwraps a single-item response into the page of offers it carries, and yields null when the
 * response is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import network.responses.PagedResponse
import network.responses.SingleResponse
import offers.OfferItem

internal object SearchOffersMapper : (SingleResponse<PagedResponse<OfferItem>>?) -> PagedResponse<OfferItem>? {

    override fun invoke(data: SingleResponse<PagedResponse<OfferItem>>?): PagedResponse<OfferItem>? =
            data?.result
}
