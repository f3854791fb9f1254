/*
 * Puts a drawable loaded by Glide on the image view and tints it by the coupon's usability:
 * saturation 1 keeps the colours, 0 removes them. The transition argument is ignored.
 */
package ua.com.wl.presentation.screens.coupon

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import app.coupon.CouponResponse

private class CouponImageSetter(
    private val imageView: AppCompatImageView,
    private val coupon: CouponResponse
) : (Drawable, com.bumptech.glide.request.transition.Transition<in Drawable>?) -> Unit {

    override fun invoke(drawable: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        imageView.setImageDrawable(drawable)
        // Unusable coupons are shown in grayscale
        val saturation = when (coupon.isUsable()) {
            true -> 1f
            false -> 0f
        }
        val matrix = ColorMatrix()
        matrix.setSaturation(saturation)
        // A new filter replaces the previous one on every call.
        imageView.colorFilter = ColorMatrixColorFilter(matrix)
    }
}
