/*
 * Forwards a coupon item click to the adapter's onCouponClick with the bound coupon, and does
 * nothing while that callback is null.
 */
package ua.com.wl.presentation.screens.coupons

import app.coupon.CouponResponse

internal class CouponItemClickHandler(
    private val adapter: CouponsAdapter,
    private val item: CouponResponse
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        adapter.onCouponClick?.invoke(item)
    }

}
