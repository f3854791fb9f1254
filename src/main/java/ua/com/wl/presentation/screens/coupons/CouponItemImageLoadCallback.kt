/*
 * Puts a loaded drawable into the coupon item's image view; a null drawable leaves the view empty.
 */
package ua.com.wl.presentation.screens.coupons

import android.graphics.drawable.Drawable
import binding.CouponItemBinding

internal class CouponItemImageLoadCallback(private val holder: CouponsAdapter.CouponItemViewHolder) : (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        (holder.binding as CouponItemBinding).imageView.setImageDrawable(drawable)
    }

}
