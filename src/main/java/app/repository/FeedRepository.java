/*
 * Declares one suspend call that fetches a page of coupon feed items, by page number and size,
 * wrapped in a Result.
 */
package app.repository;

import app.coupon.CouponResponse;

import kotlin.coroutines.Continuation;

import network.responses.PagedResponse;

import ua.com.wl.dlp.domain.Result;

public interface FeedRepository {

    Object loadFeed(int page, int pageSize, Continuation<? super Result<? extends PagedResponse<CouponResponse>>> c);

}
