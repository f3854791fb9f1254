/*
 * Declares coupon data access as Kotlin suspend functions, each taking a Continuation and
 * returning Object, plus Flow streams for observing and paging, all typed as City. The observe and
 * paged-city defaults only forward to getCouponsFlow and getCouponsPaged.
 */
package app.repository2;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ua.com.wl.dlp.domain.Result;

import app.model.City;

import network.responses.PagedResponse;

public interface CouponRepository {

    Object getCoupons(Continuation<? super Result<? extends List<City>>> continuation);

    Flow<PagingData<City>> getCouponsPaged(int pageSize, PagingConfig config);

    Object getCoupon(Continuation<? super Result<City>> continuation);

    Flow<City> getCouponsFlow();

    /**
     * Under the Kotlin suspend convention the returned Object is either the finished Result or a
     * suspension marker, with the Result later delivered through the continuation.
     */
    Object getCouponPage(int pageNumber, int pageSize,
            Continuation<? super Result<? extends PagedResponse<City>>> continuation);

    default Flow<City> observeCity() { return getCouponsFlow(); }

    default Flow<City> observeSelectedCity() { return getCouponsFlow(); }

    default Flow<City> observeCities() { return getCouponsFlow(); }

    default Flow<PagingData<City>> getCitiesPaged(int pageSize, PagingConfig config) { return getCouponsPaged(pageSize, config); }

    final class DefaultImpls {

        /**
         * Calls {@link CouponRepository#getCouponPage} with the first page when bit 1 of the mask is set.
         */
        public static Object getCouponPage(CouponRepository $this, int pageNumber, int pageSize, Continuation continuation, int $mask, Object $handler) {
            // Mask 1 with pageNumber 4 requests page 1, while mask 0 keeps page 4; pageSize and
            // the continuation pass through unchanged.
            return $this.getCouponPage(($mask & 1) != 0 ? 1 : pageNumber, pageSize, continuation);
        }
    }
}
