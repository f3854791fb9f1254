package ua.com.wl.presentation.screens.coupons

import android.graphics.drawable.Drawable

/**
 * Receives the loaded drawable. A null drawable clears the image.
 */
internal class CouponItemImageLoadCallback(private val holder: CouponsAdapter.CouponItemViewHolder) : (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        holder.binding.imageView.setImageDrawable(drawable)
    }

}
