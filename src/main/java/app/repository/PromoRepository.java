/*
 * Declares promotion access: loadPromos fetches one filtered page as a suspend call and loadPromo
 * fetches one promotion. pagePromos exposes the same filters as a Paging Flow, and DefaultImpls
 * supplies its default arguments.
 */
package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import network.responses.PagedResponse;

import promotions.Promotion;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.PromoOrderBy;
import ua.com.wl.dlp.domain.interactors.PromoOverallType;
import ua.com.wl.dlp.domain.interactors.PromoSource;
import ua.com.wl.dlp.domain.interactors.PromoStatus;
import ua.com.wl.dlp.domain.interactors.PromoType;

public interface PromoRepository {

    /**
     * The filters are source, region, two PromoType values, status, overall type and ordering; the
     * two trailing ints choose the page number and the page size.
     */
    Object loadPromos(PromoSource promoSource, Integer regionId, PromoType type, PromoType secondaryType, PromoStatus status, PromoOverallType overallType, PromoOrderBy orderBy, int page, int pageSize, Continuation<? super Result<? extends PagedResponse<Promotion>>> c);

    Object loadPromo(int id, Continuation<? super Result<Promotion>> c);

    Flow<PagingData<Promotion>> pagePromos(PromoSource promoSource, Integer regionId, PromoType type, PromoType secondaryType, PromoStatus status, PromoOverallType overallType, PromoOrderBy orderBy, int page, int pageSize, PagingConfig config);

    // Applies the Kotlin default arguments selected by the mask bits; status and overall type are always null.
    final class DefaultImpls {
        /**
         * Bit 1 falls back to PromoSource.ALL, and bits 2, 4, 8 and 0x40 set regionId, both types
         * and orderBy to null. Bit 0x80 sets page to -1 and bit 0x100 sets pageSize to 1. Mask
         * 0x181 yields pagePromos(ALL, regionId, type, secondaryType, null, null, orderBy, -1, 1,
         * config).
         */
        public static Flow pagePromos$default(PromoRepository repository, PromoSource promoSource, Integer regionId,
                PromoType type, PromoType secondaryType, PromoStatus status, PromoOverallType overallType,
                PromoOrderBy orderBy, int page, int pageSize, PagingConfig config, int mask, Object marker) {
            return repository.pagePromos((mask & 1) != 0 ? PromoSource.ALL : promoSource,
                    (mask & 2) != 0 ? null : regionId, (mask & 4) != 0 ? null : type,
                    (mask & 8) != 0 ? null : secondaryType, null, null, (mask & 0x40) != 0 ? null : orderBy,
                    (mask & 0x80) != 0 ? -1 : page, (mask & 0x100) != 0 ? 1 : pageSize, config);
        }
    }

}
