/*
 * Handles a loaded image for a coupon item. It shows the drawable, then tints the image by the
 * coupon's state: full color when the coupon is usable, grayscale otherwise.
 */
package ua.com.wl.presentation.screens.coupons

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import binding.CouponItemBinding
import android.widget.ImageView
import app.coupon.CouponResponse
import com.bumptech.glide.request.transition.Transition

internal class CouponItemImageGrayscale(
    private val holder: CouponsAdapter.CouponItemViewHolder,
    private val item: CouponResponse
) : (Drawable, Transition<in Drawable>?) -> Unit {

    override fun invoke(res: Drawable, transition: Transition<in Drawable>?) {
        (holder.binding as CouponItemBinding).imageView.setImageDrawable(res)
        val imageView: ImageView = (holder.binding as CouponItemBinding).imageView
        // Unusable coupons are shown in grayscale.
        val saturation = if (item.isUsable) 1f else 0f
        val matrix = ColorMatrix()
        matrix.setSaturation(saturation)
        // Saturation 1 leaves colors as they are, so the filter is set in both cases and replaces
        // whatever filter the view held before.
        imageView.colorFilter = ColorMatrixColorFilter(matrix)
    }

}
