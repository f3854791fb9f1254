/*
 * Puts each drawable that Glide loads into the wrapped image view and ignores the transition;
 * ChainFragment passes it to DrawableTarget.
 */
package ua.com.wl.presentation.screens.chain

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.transition.Transition

class ImageDrawableCallback(private val imageView: AppCompatImageView) : (Drawable, Transition<in Drawable>?) -> Unit {

    override fun invoke(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
    }
}
