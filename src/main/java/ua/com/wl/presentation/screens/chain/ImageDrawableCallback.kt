package ua.com.wl.presentation.screens.chain

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.transition.Transition as d

class ImageDrawableCallback(private val imageView: AppCompatImageView) : (Drawable, d<in Drawable>?) -> Unit {

    /**
     * The transition is ignored; the drawable is set at once.
     */
    override fun invoke(resource: Drawable, transition: d<in Drawable>?) {
        imageView.setImageDrawable(resource)
    }
}
