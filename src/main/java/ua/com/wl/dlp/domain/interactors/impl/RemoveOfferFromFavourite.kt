/*
 * Asks the API to remove an offer from favourites and maps the response to its success flag. When
 * the result succeeds, it updates the local favourite state for that offer.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.Result

internal suspend fun OffersInteractorImpl.removeOfferFromFavourite(
    offerId: Int
): Result<Boolean> =
    executeRequest(
        action = { apiV1Offers.removeFromFavourite(offerId = offerId) }
    )
        .map {
            // A null response maps to false rather than to a failure.
            it?.isSuccessful ?: false
        }
        .onSuccess { _ ->
            offersAssistant.updateFavourite(offerId = offerId, isFavourite = false)
        }
