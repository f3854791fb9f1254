package ua.com.wl.dlp.domain.pagination.remote_mediators.offer

import network.responses.PagedResponse
import offers.OfferItem
import offers2.Offer
import ua.com.wl.dlp.domain.pagination.remote_mediators.AbsRemoteMediator
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig

/** A mediator that loads server pages of offers into the cached offers table (its fetchPage saves them). */
internal abstract class AbsOffersRemoteMediator(initialPage: Int, lastPage: Int = -1, cacheConfig: CacheConfig = CacheConfig()) :
    AbsRemoteMediator<PagedResponse<OfferItem>, OfferItem, Offer>(initialPage, lastPage, cacheConfig)
