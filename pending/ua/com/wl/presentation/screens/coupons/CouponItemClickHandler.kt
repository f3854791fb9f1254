package ua.com.wl.presentation.screens.coupons

import android.view.View
import app.coupon.CouponResponse

internal class CouponItemClickHandler(
    private val adapter: CouponsAdapter,
    private val item: CouponResponse
) : suspend (View) -> Unit {

    override suspend fun invoke(view: View) {
        // Does nothing when the adapter has no onCouponClick listener.
        adapter.onCouponClick?.invoke(item)
    }

}
