/*
 * Serves as a suspend callback that takes a page of offers that may be null and passes any
 * non-null page to the offers assistant, saved under the PROMOS destination.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination
import network.responses.PagedResponse
import offers.OfferItem

internal class LoadPromosOffersSuspendLambda(
    private val impl: OffersInteractorImpl
) : suspend (PagedResponse<OfferItem>?) -> Unit {

    override suspend fun invoke(source: PagedResponse<OfferItem>?) {
        // A null page makes the call do nothing.
        source?.also {
            impl.offersAssistant.saveOffers(
                destination = OffersDestination.PROMOS,
                source = it
            )
        }
    }
}
