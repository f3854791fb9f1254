/*
 * Declares offer access in two styles: suspend loads that return one page or one offer in a
 * Result, and Paging Flows of Offer. Several overloads of searchOffers and loadOffers mix both
 * styles, and every paging variant takes an OffersSource and a PagingConfig. The two default
 * methods and DefaultImpls fill in arguments and forward to pageOffersBySource or
 * pageSearchOffers. The repository publishes AppEvent.
 */
package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.events.AppEvent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import offers.OfferItem;
import offers.OffersRubricResponse;
import offers.ProductOffer;

import offers2.Offer;

import network.responses.PagedResponse;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.OffersSource;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher;
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig;

public interface OffersRepository extends EventPublisher<AppEvent> {

    /**
     * page and regionId are nullable Integers, while cityId and shopId must be given as ints.
     */
    Object loadOffers(OffersSource offersSource, int categoryId, Integer page, Integer regionId, int cityId, int shopId, Continuation<? super Result<? extends PagedResponse<OfferItem>>> c);

    Object loadOfferDetails(int offerId, Continuation<? super Result<ProductOffer>> c);

    Object loadOfferStatus(int regionId, Integer id, Continuation<? super Result<ProductOffer>> c);

    Object loadNearbyOffers(OffersSource offersSource, Integer page, int regionId, int pageSize, Continuation<? super Result<? extends PagedResponse<OfferItem>>> c);

    /**
     * pageSearchOffers has no query parameter at all.
     */
    Object searchOffers(OffersSource offersSource, Integer page, Integer categoryId, Integer regionId, int shopId, String query, int pageSize, Continuation<? super Result<? extends PagedResponse<OfferItem>>> c);

    Object loadOffersByCategory(int categoryId, String query, int page, int pageSize, Continuation<? super Result<? extends PagedResponse<OffersRubricResponse>>> c);

    /**
     * offersThreshold and cacheConfig go to the implementation alongside the PagingConfig; this is
     * the only paging call that takes a CacheConfig.
     */
    Flow<PagingData<Offer>> pageOffers(OffersSource offersSource, int shopId, Integer productId, int rubricId, int offersThreshold, CacheConfig cacheConfig, PagingConfig config);

    Flow<PagingData<Offer>> pageOffersBySource(OffersSource offersSource, Integer page, int regionId, int pageSize, PagingConfig config);

    Flow<PagingData<Offer>> pageSearchOffers(OffersSource offersSource, Integer page, Integer categoryId, Integer regionId, String shopId, int pageSize, PagingConfig config);

    Flow<Offer> observeOffer(int offerId);

    Flow<PagingData<Offer>> getOffersPaged(OffersSource source, Integer shopId, String query, PagingConfig filters);

    Flow<PagingData<Offer>> searchOffers(OffersSource source, int shopId, Integer promotionId, Integer categoryId, PagingConfig options);

    /** The home screen's novelties: the first page of the shop's new offers. */
    default Flow<PagingData<Offer>> searchOffers(OffersSource source, int shopId, PagingConfig pagingConfig) { return pageOffersBySource(source, null, shopId, 1, pagingConfig); }

    /**
     * Forwards to pageOffersBySource with no page, shopId in the regionId position and pageSize
     * -1. The three-argument searchOffers differs only in passing pageSize 1.
     */
    default Flow<PagingData<Offer>> loadOffers(OffersSource source, int shopId, PagingConfig pagingConfig) { return pageOffersBySource(source, null, shopId, -1, pagingConfig); }

    // Applies the Kotlin default arguments selected by the mask bits.
    final class DefaultImpls {
        /**
         * Bit 1, which would stand for offersSource, is never checked, so offersSource always
         * passes through. Bits 2, 4 and 8 set page to null, regionId to -1 and pageSize to 1; for
         * example, mask 6 gives pageOffersBySource(source, null, -1, pageSize, config).
         */
        public static Flow pageOffersBySource$default(OffersRepository repository, OffersSource offersSource,
                Integer page, int regionId, int pageSize, PagingConfig config, int mask, Object marker) {
            return repository.pageOffersBySource(offersSource, (mask & 2) != 0 ? null : page,
                    (mask & 4) != 0 ? -1 : regionId, (mask & 8) != 0 ? 1 : pageSize, config);
        }

        /**
         * Bits 2, 4, 8 and 0x10 set page, categoryId, regionId and shopId to null, and bit 0x20
         * sets pageSize to 1. For mask 0x30 only shopId becomes null and pageSize becomes 1.
         */
        public static Flow pageSearchOffers$default(OffersRepository repository, OffersSource offersSource,
                Integer page, Integer categoryId, Integer regionId, String shopId, int pageSize, PagingConfig config,
                int mask, Object marker) {
            return repository.pageSearchOffers(offersSource, (mask & 2) != 0 ? null : page,
                    (mask & 4) != 0 ? null : categoryId, (mask & 8) != 0 ? null : regionId,
                    (mask & 0x10) != 0 ? null : shopId, (mask & 0x20) != 0 ? 1 : pageSize, config);
        }
    }

}
