package app.repository2;

import androidx.paging.f0_2;
import androidx.paging.g0_2;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ua.com.wl.dlp.domain.Result;

import app.model.City;

import network.responses.PagedResponse;

/**
 * Members that take a Continuation and return Object are Kotlin suspend functions as seen from
 * Java.
 */
public interface CouponRepository {

    Object getCoupons(Continuation<? super Result<? extends List<City>>> continuation);

    Flow<g0_2<City>> getCouponsPaged(int pageSize, f0_2 config);

    Object getCoupon(Continuation<? super Result<City>> continuation);

    Flow<City> getCouponsFlow();

    Object getCouponPage(int pageNumber, int pageSize,
            Continuation<? super Result<? extends PagedResponse<places.City>>> continuation);

    final class DefaultImpls {

        /**
         * Calls {@link CouponRepository#getCouponPage} with the first page when bit 1 of the mask is set.
         */
        public static Object getCouponPage(CouponRepository $this, int pageNumber, int pageSize, Continuation continuation, int $mask, Object $handler) {
            // Mask bit 1 replaces pageNumber with 1. pageSize and continuation pass through
            // unchanged, so a mask of 1 always requests the first page.
            return $this.getCouponPage(($mask & 1) != 0 ? 1 : pageNumber, pageSize, continuation);
        }
    }
}
